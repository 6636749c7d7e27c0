/*
 * Holds a response made of a code string, a message string and one result, where the result
 * carries a double named tonnage and a list of item records. Every class here is a plain data
 * holder: getters return exactly what the setters stored, with no validation, conversion or
 * copying. Callers reach the items by walking getResult(), then getList(), then each ListBean.
 * Primitive fields read as 0 or 0.0 when never set, while String, Object and List fields read as
 * null, so consumers must null-check the reference fields before use.
 */
package com.zennomex.pt.shipmaster.bean;

import java.util.List;

/**
 * code is a String, so checking it against a number needs parsing or a string comparison such as
 * equals, not ==.
 */
public class HuoYuanListBean {

    private String code;
    private String msg;
    /**
     * Null until setResult is called; getResult then returns that same instance, so edits made
     * through it change this bean.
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
     * Static nested class, so it can be created on its own as HuoYuanListBean.ResultBean without
     * an outer instance.
     */
    public static class ResultBean {

        /**
         * A primitive double, so an unset value reads as 0.0 and cannot be told apart from a real
         * zero.
         */
        private double tonnage;
        /**
         * Typed List<ListBean>, unlike the Object field also named list inside ListBean; it is
         * null until set, so a missing list and an empty list are different cases for callers.
         */
        private List<ListBean> list;

        public double getTonnage() {
            return tonnage;
        }

        public void setTonnage(double tonnage) {
            this.tonnage = tonnage;
        }

        /**
         * Returns the stored list reference itself, so adding or removing items through it changes
         * this bean's contents.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One record in the result list, reachable as HuoYuanListBean.ResultBean.ListBean; it
         * mixes int, double, String and Object fields, and each getter and setter pair touches
         * only its own field.
         */
        public static class ListBean {

            private String id;
            /**
             * Typed Object, so the stored value can be of any class and callers must check its
             * runtime type before casting.
             */
            private Object uid;
            /**
             * status and status1 are ints that default to 0, while status2 further down is a
             * String that defaults to null, so the three need different checks.
             */
            private int status;
            private int type;
            private int status1;
            private String msg;
            private String goodname;
            /**
             * goodton, goodmoney, goodmoney1 and goodtotal are independent doubles; nothing in
             * this class derives goodtotal from the others, so setting one leaves the rest
             * unchanged.
             */
            private double goodton;
            private double goodmoney;
            private double goodmoney1;
            private double goodtotal;
            /**
             * Like uid, the fields discount, expend, memo, closingdate, updatetime, paytime,
             * averagprice and list are typed Object and read as null when unset.
             */
            private Object discount;
            private Object expend;
            /**
             * number and clicks are ints, so they hold whole values only and read as 0 until set.
             */
            private int number;
            private double trafficvolume;
            private String deliveryproducts;
            private String consignor;
            /**
             * mobile1 and mobile2, like loadingplace with loadingplace1 and unloadingplace with
             * unloadingplace1, are separate String fields with no link kept between them.
             */
            private String mobile1;
            private String loadingplace;
            private String loadingplace1;
            private String receivingcompany;
            private String consignee;
            private String mobile2;
            private String unloadingplace;
            private String unloadingplace1;
            private String packagingtype;
            private Object memo;
            private double deliveryton;
            /**
             * dateofshipment and createtime are plain Strings, so no date format is checked when
             * they are set.
             */
            private String dateofshipment;
            private Object closingdate;
            private String createtime;
            private Object updatetime;
            private Object paytime;
            private int clicks;
            private Object averagprice;
            private String closuretype;
            /**
             * lng, lng1, lat and lat1 are doubles defaulting to 0.0, so an unset pair reads as 0.0
             * and 0.0 rather than as missing.
             */
            private double lng;
            private double lng1;
            private double lat;
            private double lat1;
            /**
             * Typed Object and shares its name with ResultBean's List<ListBean> field, so getList
             * on a ListBean returns Object and needs a cast before use.
             */
            private Object list;
            /**
             * minton and maxton are Strings although goodton and deliveryton are doubles, so
             * comparing them needs parsing, which fails on empty or non-numeric text.
             */
            private String minton;
            private String maxton;
            private String wait;
            private String status2;
            /**
             * Stored as a String; nothing in this class computes it from the lng and lat fields.
             */
            private String distance;

            /**
             * Returns null when status2 was never set, unlike getStatus and getStatus1, which
             * return 0.
             */
            public String getStatus2() {
                return status2;
            }

            public void setStatus2(String status2) {
                this.status2 = status2;
            }

            public String getMinton() {
                return minton;
            }

            public void setMinton(String minton) {
                this.minton = minton;
            }

            public String getMaxton() {
                return maxton;
            }

            public void setMaxton(String maxton) {
                this.maxton = maxton;
            }

            public String getWait() {
                return wait;
            }

            public void setWait(String wait) {
                this.wait = wait;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getUid() {
                return uid;
            }

            public void setUid(Object uid) {
                this.uid = uid;
            }

            /**
             * Returns 0 when status was never set, the same as an explicit 0.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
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

            public double getTrafficvolume() {
                return trafficvolume;
            }

            public void setTrafficvolume(double trafficvolume) {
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

            public String getPackagingtype() {
                return packagingtype;
            }

            public void setPackagingtype(String packagingtype) {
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

            public String getClosuretype() {
                return closuretype;
            }

            public void setClosuretype(String closuretype) {
                this.closuretype = closuretype;
            }

            /**
             * Returns 0.0 when lng was never set, so a real 0.0 and an unset value look the same.
             */
            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public double getLng1() {
                return lng1;
            }

            public void setLng1(double lng1) {
                this.lng1 = lng1;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLat1() {
                return lat1;
            }

            public void setLat1(double lat1) {
                this.lat1 = lat1;
            }

            /**
             * Returns Object, not the List<ListBean> that ResultBean.getList returns.
             */
            public Object getList() {
                return list;
            }

            public void setList(Object list) {
                this.list = list;
            }

            /**
             * Returns the stored String as is; any unit handling or number parsing is left to the
             * caller.
             */
            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }
        }
    }
}
