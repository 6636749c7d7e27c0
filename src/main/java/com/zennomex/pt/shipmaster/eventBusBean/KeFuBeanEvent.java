/*
 * Holds one int pos given at construction, kept in a private field.
 */
package com.zennomex.pt.shipmaster.eventBusBean;

public class KeFuBeanEvent {
    private int pos;

    public KeFuBeanEvent(int pos) {
        this.pos = pos;
    }
}
