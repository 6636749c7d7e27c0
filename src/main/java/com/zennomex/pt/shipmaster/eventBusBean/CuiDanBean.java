/*
 * Carries one mess string, fixed when constructed and exposed by getMess.
 */
package com.zennomex.pt.shipmaster.eventBusBean;

public class CuiDanBean {
    private String mess;

    public CuiDanBean(String mess) {
        this.mess = mess;
    }

    public String getMess() {
        return mess;
    }
}
