/*
 * Holds a code, a msg and one nested ResultBean record as plain mutable state, with no logic of
 * its own: each getter returns its field as is and each setter overwrites it without checks. The
 * nested record carries strings, numbers and untyped Object slots side by side. No field is
 * derived from another, so each value reads back exactly as last set. A field never set reads as
 * null for reference types and as 0 or 0.0 for int and double.
 */
package com.zennomex.pt.shipmaster.bean;

/**
 * No constructor is declared, so the implicit no-arg one is used and every field starts at its
 * default until a setter runs. equals and hashCode are inherited from Object, so two instances
 * holding the same values still compare unequal.
 */
public class StopOrderBean {
    private String code;
    private String msg;
    /**
     * Null until setResult is called, so a call such as getResult().getId() needs a null check on
     * getResult() first.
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

    /**
     * Returns the stored ResultBean instance itself, not a copy, so changes made through it are
     * seen by everything else holding this bean.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created as new StopOrderBean.ResultBean() without an outer
     * instance. UpdateYundan declares its own ResultBean with the same simple name, so code using
     * both must qualify which one it means.
     */
    public static class ResultBean {
        private String id;
        /**
         * Primitive, so an unset uid reads as 0 and cannot be told apart from a real 0; the same
         * holds for status, status1, number and clicks.
         */
        private int uid;
        private int status;
        private int status1;
        private String msg;
        private String goodname;
        /**
         * The double fields default to 0.0 and carry binary floating-point rounding, so adding 0.1
         * and 0.2 gives 0.30000000000000004; round before display or equality checks.
         */
        private double goodton;
        private double goodmoney;
        private double goodmoney1;
        /**
         * Not computed from goodton, goodmoney or goodmoney1. Setting those leaves goodtotal
         * unchanged until setGoodtotal is called.
         */
        private double goodtotal;
        /**
         * Typed as Object, so the setter accepts any value and the getter gives no type
         * information. Callers must test with instanceof before casting, and the same applies to
         * every Object field below.
         */
        private Object discount;
        private Object expend;
        private int number;
        private Object trafficvolume;
        private String deliveryproducts;
        private String consignor;
        private String mobile1;
        private String loadingplace;
        private String loadingplace1;
        private String receivingcompany;
        private String consignee;
        private String mobile2;
        private String unloadingplace;
        private String unloadingplace1;
        private Object packagingtype;
        private Object memo;
        private double deliveryton;
        /**
         * Dates and times here are kept as raw strings with no parsing, so their format is
         * whatever the setter received. Comparing two of them with compareTo orders them
         * lexically, not chronologically.
         */
        private String dateofshipment;
        private String closingdate;
        private String createtime;
        private String updatetime;
        private Object paytime;
        private int clicks;
        private Object averagprice;
        private Object closuretype;
        /**
         * map and list are declared as Object whatever their names suggest. Their getters hand
         * back the stored reference, so a mutable collection placed here can be changed by any
         * code holding it.
         */
        private Object map;
        private Object list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus1() {
            return status1;
        }

        public void setStatus1(int status1) {
            this.status1 = status1;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getGoodname() {
            return goodname;
        }

        public void setGoodname(String goodname) {
            this.goodname = goodname;
        }

        public double getGoodton() {
            return goodton;
        }

        public void setGoodton(double goodton) {
            this.goodton = goodton;
        }

        public double getGoodmoney() {
            return goodmoney;
        }

        public void setGoodmoney(double goodmoney) {
            this.goodmoney = goodmoney;
        }

        public double getGoodmoney1() {
            return goodmoney1;
        }

        public void setGoodmoney1(double goodmoney1) {
            this.goodmoney1 = goodmoney1;
        }

        public double getGoodtotal() {
            return goodtotal;
        }

        public void setGoodtotal(double goodtotal) {
            this.goodtotal = goodtotal;
        }

        public Object getDiscount() {
            return discount;
        }

        public void setDiscount(Object discount) {
            this.discount = discount;
        }

        public Object getExpend() {
            return expend;
        }

        public void setExpend(Object expend) {
            this.expend = expend;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public Object getTrafficvolume() {
            return trafficvolume;
        }

        public void setTrafficvolume(Object trafficvolume) {
            this.trafficvolume = trafficvolume;
        }

        public String getDeliveryproducts() {
            return deliveryproducts;
        }

        public void setDeliveryproducts(String deliveryproducts) {
            this.deliveryproducts = deliveryproducts;
        }

        public String getConsignor() {
            return consignor;
        }

        public void setConsignor(String consignor) {
            this.consignor = consignor;
        }

        public String getMobile1() {
            return mobile1;
        }

        public void setMobile1(String mobile1) {
            this.mobile1 = mobile1;
        }

        public String getLoadingplace() {
            return loadingplace;
        }

        public void setLoadingplace(String loadingplace) {
            this.loadingplace = loadingplace;
        }

        public String getLoadingplace1() {
            return loadingplace1;
        }

        public void setLoadingplace1(String loadingplace1) {
            this.loadingplace1 = loadingplace1;
        }

        public String getReceivingcompany() {
            return receivingcompany;
        }

        public void setReceivingcompany(String receivingcompany) {
            this.receivingcompany = receivingcompany;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getMobile2() {
            return mobile2;
        }

        public void setMobile2(String mobile2) {
            this.mobile2 = mobile2;
        }

        public String getUnloadingplace() {
            return unloadingplace;
        }

        public void setUnloadingplace(String unloadingplace) {
            this.unloadingplace = unloadingplace;
        }

        public String getUnloadingplace1() {
            return unloadingplace1;
        }

        public void setUnloadingplace1(String unloadingplace1) {
            this.unloadingplace1 = unloadingplace1;
        }

        public Object getPackagingtype() {
            return packagingtype;
        }

        public void setPackagingtype(Object packagingtype) {
            this.packagingtype = packagingtype;
        }

        public Object getMemo() {
            return memo;
        }

        public void setMemo(Object memo) {
            this.memo = memo;
        }

        public double getDeliveryton() {
            return deliveryton;
        }

        public void setDeliveryton(double deliveryton) {
            this.deliveryton = deliveryton;
        }

        public String getDateofshipment() {
            return dateofshipment;
        }

        public void setDateofshipment(String dateofshipment) {
            this.dateofshipment = dateofshipment;
        }

        public String getClosingdate() {
            return closingdate;
        }

        public void setClosingdate(String closingdate) {
            this.closingdate = closingdate;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public Object getPaytime() {
            return paytime;
        }

        public void setPaytime(Object paytime) {
            this.paytime = paytime;
        }

        public int getClicks() {
            return clicks;
        }

        public void setClicks(int clicks) {
            this.clicks = clicks;
        }

        public Object getAveragprice() {
            return averagprice;
        }

        public void setAveragprice(Object averagprice) {
            this.averagprice = averagprice;
        }

        public Object getClosuretype() {
            return closuretype;
        }

        public void setClosuretype(Object closuretype) {
            this.closuretype = closuretype;
        }

        public Object getMap() {
            return map;
        }

        public void setMap(Object map) {
            this.map = map;
        }

        public Object getList() {
            return list;
        }

        /**
         * Overwrites the previous value without merging; passing null clears the field, and no
         * other field changes.
         */
        public void setList(Object list) {
            this.list = list;
        }
    }
}
