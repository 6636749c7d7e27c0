/*
 * Response holder whose result is a single String rather than a nested object.
 */
package com.zennomex.pt.shipmaster.bean;

/** QR code response; result is the image URL. */
public class ErWeiMaBean {

    private String code;
    private String msg;
    /**
     * Null unless the response fills it; check before passing it on to load an image.
     */
    private String result;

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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
