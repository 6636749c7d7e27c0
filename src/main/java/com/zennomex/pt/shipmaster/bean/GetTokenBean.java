/*
 * Response holder with a string code and message and a nested result of two strings, token and
 * realm.
 */
package com.zennomex.pt.shipmaster.bean;

/** Upload token response. */
public class GetTokenBean {

    private String code;
    private String msg;
    /**
     * Null unless the response fills it, so getResult().getToken() would throw; check it first.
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
         * Both values are kept as plain text with no expiry or format information in this class.
         */
        private String token;
        private String realm;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getRealm() {
            return realm;
        }

        public void setRealm(String realm) {
            this.realm = realm;
        }
    }
}
