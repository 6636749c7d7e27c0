/*
 * Response holder for reviews: the result wraps one list, and each entry carries author, text,
 * time, a double score, a photo string, two int counters and the current action.
 */
package com.zennomex.pt.shipmaster.bean;

import java.util.List;

/** Review list response; action null, "0" liked, "1" trodden. */
public class PingJiaListBean {

    private String code;
    private String msg;
    /**
     * Null unless the response fills it, and its list may be null too, so both need a check before
     * iterating.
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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * A String id, so compare with equals.
             */
            private String id;
            private String username;
            private String comment;
            /**
             * Kept as raw text; no date parsing happens here.
             */
            private String createtime;
            /**
             * Double, so a missing score reads as 0.0; no range is enforced here.
             */
            private double fraction;
            /**
             * Single photo string that may be null.
             */
            private String photo;
            /**
             * praise and tread are primitive ints, so absent counts read as 0, and their setters
             * let a caller change them in place.
             */
            private int praise;
            private int tread;
            /**
             * A String, so test it with equals; null is one of the documented states, not an
             * error, so a null check must come first.
             */
            private String action;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public double getFraction() {
                return fraction;
            }

            public void setFraction(double fraction) {
                this.fraction = fraction;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public int getPraise() {
                return praise;
            }

            public void setPraise(int praise) {
                this.praise = praise;
            }

            public int getTread() {
                return tread;
            }

            public void setTread(int tread) {
                this.tread = tread;
            }

            public String getAction() {
                return action;
            }

            public void setAction(String action) {
                this.action = action;
            }
        }
    }
}
