/*
 * Carries a list of balance records: the outer object holds the code, the message and the list,
 * and each ResultBean is one record with a type, a number, an amount and a creation time, all
 * stored as given.
 */
package com.zennomex.pt.shipmaster.bean;

import java.util.List;

/** Balance records; type 0 is income. */
public class TiXianListBean {

    private String code;
    private String msg;
    /**
     * Null until set and possibly empty; getResult hands back the same list object, so changes
     * made to it are seen through the bean.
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

        /**
         * An int, so it reads 0 until set, which is the same value as the income type.
         */
        private int type;
        private String number;
        /**
         * Amount kept as text; totals over several records need parsing first.
         */
        private String money;
        private String createtime;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
