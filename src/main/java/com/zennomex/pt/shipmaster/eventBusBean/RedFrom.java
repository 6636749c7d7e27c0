/*
 * Holds one type string, fixed at construction and returned by getType.
 */
package com.zennomex.pt.shipmaster.eventBusBean;

public class RedFrom {
    private String type;

    public RedFrom(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
