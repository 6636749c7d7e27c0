/*
 * Code and message holder that handleLocation reads, branching only on code "0" and "1" and never
 * reading msg.
 */
package com.zennomex.pt.shipmaster.bean;

/** Generic response with code and msg only. */
public class ReultBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
