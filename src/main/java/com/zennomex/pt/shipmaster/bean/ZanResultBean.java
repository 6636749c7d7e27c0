/*
 * Holds only a code string, readable but with no setter.
 */
package com.zennomex.pt.shipmaster.bean;

public class ZanResultBean {
    private String code;

    public String getCode() {
        return code;
    }
}
