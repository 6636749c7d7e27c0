/*
 * Holds one xieyi string, fixed at construction and read back through getXieyi.
 */
package com.zennomex.pt.shipmaster.eventBusBean;

public class CacheBean {
    private String xieyi;

    public CacheBean(String xieyi) {
        this.xieyi = xieyi;
    }

    public String getXieyi() {
        return xieyi;
    }
}
