/*
 * Holds a single mess string from its constructor, returned as is by getMess.
 */
package com.zennomex.pt.shipmaster.eventBusBean;

public class DelectOrder {
    private String mess;

    public DelectOrder(String mess) {
        this.mess = mess;
    }

    public String getMess() {
        return mess;
    }
}
