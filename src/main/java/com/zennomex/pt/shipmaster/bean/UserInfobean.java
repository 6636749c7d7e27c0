/*
 * Carries the user reply: code and message on the outer object, and a nested ResultBean with the
 * user's record. The record mixes Strings for ids, names, numbers and the fraction fields with
 * primitives for status, recommend and money. Primitives read 0 until set, while Strings read
 * null; nothing is validated or converted between the two.
 */
package com.zennomex.pt.shipmaster.bean;

/** User info / login response. */
public class UserInfobean {

    private String code;
    private String msg;
    /**
     * Null until set; any reader of the user record must check it first.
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

    /**
     * Static, so a record can exist without an outer UserInfobean.
     */
    public static class ResultBean {

        /**
         * The id is a String here; the dialogs read a user id from preferences and send it as
         * text.
         */
        private String id;
        private String mobile;
        private String name;
        private String username;
        private String headphoto;
        /**
         * password and paypasswd are held as plain String fields, like every other text field in
         * this record.
         */
        private String password;
        private String paypasswd;
        private String boatno;
        /**
         * status and recommend are ints, so an unset value reads 0 and cannot be null.
         */
        private int status;
        /**
         * A double uses binary floating point, so 0.1 + 0.2 gives 0.30000000000000004; rounding is
         * left to whoever displays or sums it.
         */
        private double money;
        private int recommend;
        /**
         * fraction1, fraction2 and fraction3 are kept as text, so any comparison or sum needs
         * parsing by the caller.
         */
        private String fraction1;
        private String fraction2;
        private String fraction3;
        /**
         * Stored as a String and never interpreted here.
         */
        private String number;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHeadphoto() {
            return headphoto;
        }

        public void setHeadphoto(String headphoto) {
            this.headphoto = headphoto;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getPaypasswd() {
            return paypasswd;
        }

        public void setPaypasswd(String paypasswd) {
            this.paypasswd = paypasswd;
        }

        public String getBoatno() {
            return boatno;
        }

        public void setBoatno(String boatno) {
            this.boatno = boatno;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getRecommend() {
            return recommend;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public String getFraction1() {
            return fraction1;
        }

        public void setFraction1(String fraction1) {
            this.fraction1 = fraction1;
        }

        public String getFraction2() {
            return fraction2;
        }

        public void setFraction2(String fraction2) {
            this.fraction2 = fraction2;
        }

        public String getFraction3() {
            return fraction3;
        }

        public void setFraction3(String fraction3) {
            this.fraction3 = fraction3;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
