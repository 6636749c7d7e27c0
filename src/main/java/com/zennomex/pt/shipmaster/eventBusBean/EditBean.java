/*
 * Holds one mess string set at construction; getMess returns exactly what was passed, null
 * included.
 */
package com.zennomex.pt.shipmaster.eventBusBean;

/** The withdrawal's result: "提现成功" or why not. */
public class EditBean {
    private String mess;

    public EditBean(String mess) {
        this.mess = mess;
    }

    public String getMess() {
        return mess;
    }
}
