/*
 * Plain holder of a reply's code and message strings; both stay null until their setters are
 * called, and nothing is checked.
 */
package com.zennomex.pt.shipmaster.bean;

/** Generic response: code "0" ok, msg shown on failure. */
public class SendBean {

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
