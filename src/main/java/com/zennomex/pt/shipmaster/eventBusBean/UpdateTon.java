/*
 * Holds one mess string, fixed at construction and read through getMess.
 */
package com.zennomex.pt.shipmaster.eventBusBean;

public class UpdateTon {
    private String mess;

    public UpdateTon(String mess) {
        this.mess = mess;
    }

    public String getMess() {
        return mess;
    }
}
