/*
 * Response holder three levels deep: the result carries a phone string and a list of entries, each
 * with an id, title, content and mstate, all as text.
 */
package com.zennomex.pt.shipmaster.bean;

import java.util.List;

/** Customer service FAQ response. */
public class KeFuBean {

    private String code;
    private String msg;
    /**
     * Null unless the response fills it, so reading phone or list1 needs a check first.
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

        private String phone;
        /**
         * May be null or empty independently of phone; iterate only after a null check.
         */
        private List<List1Bean> list1;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public List<List1Bean> getList1() {
            return list1;
        }

        public void setList1(List<List1Bean> list1) {
            this.list1 = list1;
        }

        public static class List1Bean {

            /**
             * A String here, unlike the int ids in the recognition results, so compare with equals
             * rather than by reference.
             */
            private String id;
            private String title;
            private String content;
            /**
             * Kept as raw text; no allowed values are defined in this class.
             */
            private String mstate;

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getMstate() {
                return mstate;
            }

            public void setMstate(String mstate) {
                this.mstate = mstate;
            }
        }
    }
}
