/*
 * Wraps one type string set once in the constructor; getType returns it unchanged, null included.
 */
package com.zennomex.pt.shipmaster.eventBusBean;

/** The owner type chosen in ChuanZhuDialog: "0" the user is the ship's owner, "1" not. */
public class ChuanZhuBean {
    private String type;

    public ChuanZhuBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
