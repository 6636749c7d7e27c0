/*
 * Carries the profile update and upload reply: code and message, plus a nested record whose only
 * field is headphoto. The outer result stays null until set.
 */
package com.zennomex.pt.shipmaster.bean;

/** Profile update / upload response. */
public class UpdateNameBean {

    private String code;
    private String msg;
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
         * The only value in the record; it is stored as any String, with no check of its form.
         */
        private String headphoto;

        public String getHeadphoto() {
            return headphoto;
        }

        public void setHeadphoto(String headphoto) {
            this.headphoto = headphoto;
        }
    }
}
