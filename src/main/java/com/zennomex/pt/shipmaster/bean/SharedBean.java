/*
 * Holds a reply's code, message and an untyped result; each setter stores whatever it is given,
 * and every field stays null until set.
 */
package com.zennomex.pt.shipmaster.bean;

/** Referral list response; result is not read. */
public class SharedBean {

    private String code;
    private String msg;
    /**
     * Typed as Object, so any value fits and a caller must cast it before using it as anything
     * more specific.
     */
    private Object result;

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

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
