/*
 * Carries the coupon list reply: code, message and a list of records, each with a name, a rule and
 * an amount, all stored as text.
 */
package com.zennomex.pt.shipmaster.bean;

import java.util.List;

/** Coupon list response. */
public class YouHuiListBean {

    private String code;
    private String msg;
    /**
     * Null until set and possibly empty; getResult returns this same list, not a copy.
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

        private String name;
        /**
         * The rule is free text, and nothing here applies it to an order.
         */
        private String rule;
        /**
         * The amount is a String, so it must be parsed before any sum or comparison.
         */
        private String money;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
