/*
 * Holds a status code, a message and a list of ResultBean records, each record being a flat set of
 * values reached only through paired getters and setters. No method computes, converts or
 * validates anything: each setter stores exactly what it receives and each getter returns that
 * value or reference. Any rule about valid data therefore belongs to the code that fills or reads
 * these objects. The outer object and its records are linked only by the list reference, and no
 * call order is imposed, though every getter yields null, 0 or 0.0 until its setter has run.
 */
package com.zennomex.pt.shipmaster.bean;

import java.util.List;

public class OrderListBean {

    /**
     * Kept as a String, so a check against it is a text comparison such as equals, not a numeric
     * one; it stays null until setCode runs.
     */
    private String code;
    private String msg;
    /**
     * The list passed to setResult is stored by reference, not copied, so later changes to that
     * list are seen both by the caller and through getResult. It may also be null or empty, and a
     * loop over getResult must allow for both cases.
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

    /**
     * Declared static, so a record can be created and used without any OrderListBean instance and
     * holds no reference back to one.
     */
    public static class ResultBean {

        private String id;
        /**
         * Primitive int and double fields read as 0 or 0.0 when never set, so an absent value and
         * a real zero cannot be told apart here.
         */
        private int uid;
        private int status;
        private int status1;
        private String msg;
        private String goodname;
        /**
         * These four fields are double, binary floating point: a decimal such as 0.1 is held only
         * approximately, so exact equality tests or running sums on them can show small rounding
         * differences.
         */
        private double goodton;
        private double goodmoney;
        private double goodmoney1;
        private double goodtotal;
        /**
         * Object-typed fields such as discount and expend accept any value, including null; a
         * caller must check the runtime type, for example with instanceof, before casting, or the
         * cast throws ClassCastException.
         */
        private Object discount;
        private Object expend;
        /**
         * number and clicks are int here but Object in SendOrderBean.ResultBean, so a value cannot
         * be copied across from there without a type check and conversion.
         */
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
         * dateofshipment and createtime are plain Strings with no parsing or format check, so
         * whatever text a setter receives is returned unchanged.
         */
        private String dateofshipment;
        /**
         * closingdate, updatetime and paytime are Object rather than String, so unlike createtime
         * they cannot be treated as text without a type check.
         */
        private Object closingdate;
        private String createtime;
        private Object updatetime;
        private Object paytime;
        private int clicks;
        private Object averagprice;
        private Object closuretype;
        /**
         * Declared Object, not List, so getList gives no element type and a caller must test and
         * cast the value before iterating it.
         */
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

        public Object getClosingdate() {
            return closingdate;
        }

        public void setClosingdate(Object closingdate) {
            this.closingdate = closingdate;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public Object getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(Object updatetime) {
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

        public Object getList() {
            return list;
        }

        /**
         * Stores any reference, including null, without copying or converting it; getList then
         * returns that same reference.
         */
        public void setList(Object list) {
            this.list = list;
        }
    }
}
