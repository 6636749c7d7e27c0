/*
 * Holds a list of records as plain mutable state: code and msg strings plus a List of nested
 * ResultBean entries, each a flat set of fields behind getters and setters. Nothing computes or
 * validates; the list reference is stored and returned as is, so the bean and whoever handed over
 * the list share one List object. ResultBean here overlaps YunDanInfoBean.ResultBean in field
 * names but not always in type: goodmoney1 is Object here and double there, length is String here
 * and Object there. Each also has fields the other lacks, ton and status10 here, lng and tonnage
 * there, so copying between them needs field-by-field conversion.
 */
package com.zennomex.pt.shipmaster.bean;

import java.util.List;

public class YunDanListBean {


    private String code;
    private String msg;
    /**
     * Null until setResult is called. An empty list and a null one behave differently: a for-each
     * over getResult() runs zero times on an empty list but throws NullPointerException on null.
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

    /**
     * Returns the stored List itself, so add or remove calls on the returned list change this
     * bean's contents.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Keeps the caller's List reference with no copy; later changes the caller makes to that list
     * show up through getResult().
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested, so entries can be built as new YunDanListBean.ResultBean() without an outer
     * instance; primitives read as 0 or 0.0 and references as null until set.
     */
    public static class ResultBean {
        /**
         * headphoto, loadingplace1 and unloadingplace1 lack the private modifier, so other classes
         * in com.zennomex.pt.shipmaster.bean can read or assign them directly. Direct access and
         * the accessors touch the same field.
         */
        String headphoto;
        private String id;
        private int type;
        private int status;
        /**
         * An int here, but an Object in YunDanInfoBean.ResultBean; it reads as 0 when unset.
         */
        private int status8;
        private String goodname;
        private int status3;
        /**
         * ton is a String kept beside the double goodton; neither is derived from the other, so
         * setting one leaves the other unchanged.
         */
        private String ton;
        private double goodton;
        private double goodmoney;
        /**
         * goodmoney1, goodtotal1, handsel1 and arrears1 are Object here, while the same names are
         * doubles in YunDanInfoBean.ResultBean; numeric use needs an instanceof check before
         * casting.
         */
        private Object goodmoney1;
        private double goodtotal;
        private Object goodtotal1;
        private double handsel;
        private Object handsel1;
        private int status1;
        private double arrears;
        private Object arrears1;
        private int status2;
        private Object discount;
        /**
         * expend is a double here, reading 0.0 when unset, while expend1 next to it is an Object
         * that reads as null.
         */
        private double expend;
        private Object expend1;
        private double averagprice;
        private double averagprice1;
        private int uid;
        /**
         * shipowner through packagingtype, except the package-private loadingplace1 and
         * unloadingplace1, are Object here but String in YunDanInfoBean.ResultBean. Calling
         * toString() on one needs a null check, and using one as text needs a type check.
         */
        private Object shipowner;
        private Object mobile;
        private Object boatno;
        private Object closuretype;
        private Object deliveryproducts;
        private Object consignor;
        private Object mobile1;
        private Object loadingplace;
        String loadingplace1;
        private Object receivingcompany;
        private Object consignee;
        private Object mobile2;
        private Object unloadingplace;
        String unloadingplace1;
        private Object packagingtype;
        /**
         * closingdate is a String here, unlike the Object in YunDanInfoBean.ResultBean; the date
         * strings are kept unparsed, so text ordering holds only when every value shares one
         * fixed-width format.
         */
        private String dateofshipment;
        private String closingdate;
        private Object memo;
        private String orderno;
        private String createtime;
        private Object updatetime;
        private Object paytime;
        private int log;
        private Object wait;
        /**
         * forfeit is an Object here but an int in YunDanInfoBean.ResultBean, so it reads as null
         * rather than 0 when unset.
         */
        private Object forfeit;
        private Object spend;
        private int status4;
        private int status5;
        /**
         * length, width and depth are Strings here, while the info bean types them Object;
         * arithmetic needs parsing, and a null or non-numeric string makes Double.parseDouble
         * throw.
         */
        private String length;
        private String width;
        private String depth;
        private String relationnum;
        private String relationnum1;

        /**
         * The status10 field is declared further down; field order does not matter to Java, so
         * this accessor compiles and reads 0 until a value is set.
         */
        public int getStatus10() {
            return status10;
        }

        public void setStatus10(int status10) {
            this.status10 = status10;
        }

        /**
         * status10 appears only in this ResultBean; YunDanInfoBean.ResultBean has no field of that
         * name.
         */
        private int status10;

        public String getTon() {
            return ton;
        }

        public void setTon(String ton) {
            this.ton = ton;
        }

        public String getRelationnum() {
            return relationnum;
        }

        public void setRelationnum(String relationnum) {
            this.relationnum = relationnum;
        }

        public String getRelationnum1() {
            return relationnum1;
        }

        public void setRelationnum1(String relationnum1) {
            this.relationnum1 = relationnum1;
        }

        public String getDiscount1() {
            return discount1;
        }

        public void setDiscount1(String discount1) {
            this.discount1 = discount1;
        }

        /**
         * Declared after its accessors, which Java allows; a String here, as in
         * YunDanInfoBean.ResultBean, so it can be copied across without conversion.
         */
        private String discount1;

        public int getStatus8() {
            return status8;
        }

        public void setStatus8(int status8) {
            this.status8 = status8;
        }

        public int getUid1() {
            return uid1;
        }

        public void setUid1(int uid1) {
            this.uid1 = uid1;
        }

        /**
         * An int that reads as 0 when unset, the same as an explicit 0.
         */
        private int uid1;

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getDepth() {
            return depth;
        }

        public void setDepth(String depth) {
            this.depth = depth;
        }

        public String getLoadingplace1() {
            return loadingplace1;
        }

        public void setLoadingplace1(String loadingplace1) {
            this.loadingplace1 = loadingplace1;
        }

        public String getUnloadingplace1() {
            return unloadingplace1;
        }

        public void setUnloadingplace1(String unloadingplace1) {
            this.unloadingplace1 = unloadingplace1;
        }

        public String getHeadphoto() {
            return headphoto;
        }

        public void setHeadphoto(String headphoto) {
            this.headphoto = headphoto;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getGoodname() {
            return goodname;
        }

        public void setGoodname(String goodname) {
            this.goodname = goodname;
        }

        public int getStatus3() {
            return status3;
        }

        public void setStatus3(int status3) {
            this.status3 = status3;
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

        /**
         * Returns Object, while the info bean's getGoodmoney1 returns double; a caller moving the
         * value across must check its runtime type and convert.
         */
        public Object getGoodmoney1() {
            return goodmoney1;
        }

        public void setGoodmoney1(Object goodmoney1) {
            this.goodmoney1 = goodmoney1;
        }

        public double getGoodtotal() {
            return goodtotal;
        }

        public void setGoodtotal(double goodtotal) {
            this.goodtotal = goodtotal;
        }

        public Object getGoodtotal1() {
            return goodtotal1;
        }

        public void setGoodtotal1(Object goodtotal1) {
            this.goodtotal1 = goodtotal1;
        }

        public double getHandsel() {
            return handsel;
        }

        public void setHandsel(double handsel) {
            this.handsel = handsel;
        }

        public Object getHandsel1() {
            return handsel1;
        }

        public void setHandsel1(Object handsel1) {
            this.handsel1 = handsel1;
        }

        public int getStatus1() {
            return status1;
        }

        public void setStatus1(int status1) {
            this.status1 = status1;
        }

        public double getArrears() {
            return arrears;
        }

        public void setArrears(double arrears) {
            this.arrears = arrears;
        }

        public Object getArrears1() {
            return arrears1;
        }

        public void setArrears1(Object arrears1) {
            this.arrears1 = arrears1;
        }

        public int getStatus2() {
            return status2;
        }

        public void setStatus2(int status2) {
            this.status2 = status2;
        }

        public Object getDiscount() {
            return discount;
        }

        public void setDiscount(Object discount) {
            this.discount = discount;
        }

        /**
         * Returns the stored double, 0.0 when never set; sums of such values carry floating-point
         * rounding, as 0.1 + 0.2 yields 0.30000000000000004.
         */
        public double getExpend() {
            return expend;
        }

        public void setExpend(double expend) {
            this.expend = expend;
        }

        public Object getExpend1() {
            return expend1;
        }

        public void setExpend1(Object expend1) {
            this.expend1 = expend1;
        }

        public double getAveragprice() {
            return averagprice;
        }

        public void setAveragprice(double averagprice) {
            this.averagprice = averagprice;
        }

        public double getAveragprice1() {
            return averagprice1;
        }

        public void setAveragprice1(double averagprice1) {
            this.averagprice1 = averagprice1;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        /**
         * Returns Object, so a null check and a type check come before using the value as a name
         * string.
         */
        public Object getShipowner() {
            return shipowner;
        }

        public void setShipowner(Object shipowner) {
            this.shipowner = shipowner;
        }

        public Object getMobile() {
            return mobile;
        }

        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        public Object getBoatno() {
            return boatno;
        }

        public void setBoatno(Object boatno) {
            this.boatno = boatno;
        }

        public Object getClosuretype() {
            return closuretype;
        }

        public void setClosuretype(Object closuretype) {
            this.closuretype = closuretype;
        }

        public Object getDeliveryproducts() {
            return deliveryproducts;
        }

        public void setDeliveryproducts(Object deliveryproducts) {
            this.deliveryproducts = deliveryproducts;
        }

        public Object getConsignor() {
            return consignor;
        }

        public void setConsignor(Object consignor) {
            this.consignor = consignor;
        }

        public Object getMobile1() {
            return mobile1;
        }

        public void setMobile1(Object mobile1) {
            this.mobile1 = mobile1;
        }

        public Object getLoadingplace() {
            return loadingplace;
        }

        public void setLoadingplace(Object loadingplace) {
            this.loadingplace = loadingplace;
        }

        public Object getReceivingcompany() {
            return receivingcompany;
        }

        public void setReceivingcompany(Object receivingcompany) {
            this.receivingcompany = receivingcompany;
        }

        public Object getConsignee() {
            return consignee;
        }

        public void setConsignee(Object consignee) {
            this.consignee = consignee;
        }

        public Object getMobile2() {
            return mobile2;
        }

        public void setMobile2(Object mobile2) {
            this.mobile2 = mobile2;
        }

        public Object getUnloadingplace() {
            return unloadingplace;
        }

        public void setUnloadingplace(Object unloadingplace) {
            this.unloadingplace = unloadingplace;
        }

        public Object getPackagingtype() {
            return packagingtype;
        }

        public void setPackagingtype(Object packagingtype) {
            this.packagingtype = packagingtype;
        }

        public String getDateofshipment() {
            return dateofshipment;
        }

        public void setDateofshipment(String dateofshipment) {
            this.dateofshipment = dateofshipment;
        }

        /**
         * Returns the date as the raw String that was set, or null; no parsing or format check
         * happens here.
         */
        public String getClosingdate() {
            return closingdate;
        }

        public void setClosingdate(String closingdate) {
            this.closingdate = closingdate;
        }

        public Object getMemo() {
            return memo;
        }

        public void setMemo(Object memo) {
            this.memo = memo;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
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

        public int getLog() {
            return log;
        }

        public void setLog(int log) {
            this.log = log;
        }

        public Object getWait() {
            return wait;
        }

        public void setWait(Object wait) {
            this.wait = wait;
        }

        /**
         * Returns Object, null when unset, rather than the int 0 that the info bean's getForfeit
         * returns for the same case.
         */
        public Object getForfeit() {
            return forfeit;
        }

        public void setForfeit(Object forfeit) {
            this.forfeit = forfeit;
        }

        public Object getSpend() {
            return spend;
        }

        public void setSpend(Object spend) {
            this.spend = spend;
        }

        public int getStatus4() {
            return status4;
        }

        public void setStatus4(int status4) {
            this.status4 = status4;
        }

        public int getStatus5() {
            return status5;
        }

        public void setStatus5(int status5) {
            this.status5 = status5;
        }
    }
}
