/*
 * Wraps one mess string set at construction; getMess returns it as is, null included.
 */
package com.zennomex.pt.shipmaster.eventBusBean;

/** The pay-password check's result: "验证成功" or why not. */
public class PayPwdBean {
    private String mess;

    public PayPwdBean(String mess) {
        this.mess = mess;
    }

    public String getMess() {
        return mess;
    }
}
