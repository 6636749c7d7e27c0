/*
 * Response holder with a string code and message and a nested result of an int id, a name and an
 * identifier.
 */
package com.zennomex.pt.shipmaster.bean;

/** Inspection certificate recognition response; name is the ship number. */
public class JianyanBean {

    private String code;
    private String msg;
    /**
     * Null unless the response fills it; check before reading it.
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
         * Primitive int, so a missing id reads as 0.
         */
        private int id;
        private String name;
        /**
         * Plain text with the same field name used by the other recognition results.
         */
        private String identifier;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }
    }
}
