/*
 * Response holding a string code and message and a list of cards, each with an id, name, number
 * and int type.
 */
package com.zennomex.pt.shipmaster.bean;

import java.util.List;

/** Bank card list; type 1 debit, 2 credit. */
public class BlankListBean {

    private String code;
    private String msg;
    /**
     * Null unless the response fills it, so callers must check before iterating.
     */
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

        private String id;
        private String name;
        /**
         * Kept as text, so leading zeros and long digit runs survive unchanged.
         */
        private String number;
        /**
         * Primitive int, so a missing value reads as 0, which is neither of the two documented
         * types.
         */
        private int type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
