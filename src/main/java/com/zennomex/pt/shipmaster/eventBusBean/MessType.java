/*
 * Holds one type string given at construction, kept in a private field.
 */
package com.zennomex.pt.shipmaster.eventBusBean;

public class MessType {
    private String type;

    public MessType(String type) {
        this.type = type;
    }
}
