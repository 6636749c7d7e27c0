/*
 * Carries one mess string, set at construction and read through getMess.
 */
package com.zennomex.pt.shipmaster.eventBusBean;

public class DianJiBean {
    private String mess;

    public DianJiBean(String mess) {
        this.mess = mess;
    }

    public String getMess() {
        return mess;
    }
}
