/*
 * Response holder with a string code and message and a list of entries that each carry only an int
 * id.
 */
package com.zennomex.pt.shipmaster.bean;

import java.util.List;

/** Activity list response; id 1..4. */
public class HuoDongBean {

    private String code;
    private String msg;
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Nothing enforces the documented range; a missing id reads as 0, outside it, so callers
         * mapping ids should handle unknown values.
         */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
