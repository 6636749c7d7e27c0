/*
 * Response holder with a string code and message and a list of entries, each with six text fields:
 * id, title, msg, createtime, type and identifier.
 */
package com.zennomex.pt.shipmaster.bean;

import java.util.List;

/** Message list response. */
public class MessBean {

    private String code;
    private String msg;
    /**
     * Null unless the response fills it; check before iterating.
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
        private String title;
        /**
         * Each entry's own msg, independent of the outer msg of the response.
         */
        private String msg;
        /**
         * Kept as the text received; nothing here parses or reformats it, so sorting on it gives
         * string order.
         */
        private String createtime;
        /**
         * Text rather than a number, so compare with equals; no allowed values are defined here.
         */
        private String type;
        private String identifier;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }
    }
}
