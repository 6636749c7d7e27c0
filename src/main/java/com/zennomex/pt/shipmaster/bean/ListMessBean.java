/*
 * Response holder with a string code and message and a list of entries that each carry only their
 * own msg text.
 */
package com.zennomex.pt.shipmaster.bean;

import java.util.List;

/** Notice list response. */
public class ListMessBean {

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
         * Separate from the outer msg: the outer one belongs to the response as a whole, this one
         * to a single entry.
         */
        private String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
