/*
 * Response holder with a string code and message and a nested result of an int id plus five text
 * fields: three measurements, belonger and identifier.
 */
package com.zennomex.pt.shipmaster.bean;

/** Second inspection certificate recognition response. */
public class JYtwoBean {

    private String code;
    private String msg;
    /**
     * Null unless the response fills it; check before reading any field.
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
         * Primitive int, so an absent id reads as 0.
         */
        private int id;
        /**
         * Measurements stay as text; no parsing or unit handling happens in this class.
         */
        private String length;
        private String width;
        /**
         * Named deep here while BoatInfoBean uses depth, so moving the value across needs an
         * explicit assignment.
         */
        private String deep;
        private String belonger;
        /**
         * Same field name as in the ChuanBoInfo and JianyanBean results.
         */
        private String identifier;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getDeep() {
            return deep;
        }

        public void setDeep(String deep) {
            this.deep = deep;
        }

        public String getBelonger() {
            return belonger;
        }

        public void setBelonger(String belonger) {
            this.belonger = belonger;
        }

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }
    }
}
