/*
 * Response holder with a string code and message and a nested result carrying only a String id.
 */
package com.zennomex.pt.shipmaster.bean;

/** Coupon / red packet response. */
public class RedPagerBean {

    private String code;
    private String msg;
    /**
     * Null unless the response fills it, so check it before calling getId().
     */
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Text, so compare with equals.
         */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
