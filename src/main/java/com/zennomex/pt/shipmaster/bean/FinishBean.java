/*
 * Immutable one-message holder, same shape as CancelBean; the text is fixed at construction.
 */
package com.zennomex.pt.shipmaster.bean;

public class FinishBean {
    private String mess;

    public FinishBean(String mess) {
        this.mess = mess;
    }

    public String getMess() {
        return mess;
    }
}
