/*
 * Holds one int position set at construction; getPosition returns it with no range check.
 */
package com.zennomex.pt.shipmaster.eventBusBean;

public class DelBean {
    private int position;

    public DelBean(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
