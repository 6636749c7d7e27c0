/*
 * Holds one mess string given at construction and returned unchanged by getMess.
 */
package com.zennomex.pt.shipmaster.eventBusBean;

public class CloseOrderBean {
    private String mess;

    public CloseOrderBean(String mess) {
        this.mess = mess;
    }

    public String getMess() {
        return mess;
    }
}
