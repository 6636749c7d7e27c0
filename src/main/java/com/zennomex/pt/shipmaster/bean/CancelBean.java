/*
 * Immutable one-message holder: the text is fixed at construction and has no setter.
 */
package com.zennomex.pt.shipmaster.bean;

public class CancelBean {
    private String mess;

    public CancelBean(String mess) {
        this.mess = mess;
    }

    public String getMess() {
        return mess;
    }
}
