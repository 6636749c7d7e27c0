/*
 * Holds one record as plain mutable state: a top-level code and msg pair plus a single nested
 * ResultBean carrying the record's own fields. Nothing here computes, converts or validates; each
 * getter returns its field as stored and each setter overwrites it, so whatever other code sets is
 * exactly what it later reads back. Readers must go through getResult() before reaching any record
 * field, and that call yields null until setResult has been called. YunDanListBean has the same
 * outer shape with a List of results, and its ResultBean types several same-named fields
 * differently.
 */
package com.zennomex.pt.shipmaster.bean;

public class YunDanInfoBean {


    /**
     * Nothing in this class interprets code or msg; any meaning given to particular values comes
     * from the code that reads them.
     */
    private String code;
    private String msg;
    /**
     * Stays null until setResult is called, so getResult().getId() on a bean whose result was
     * never set throws NullPointerException.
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

    /**
     * Keeps the reference as given, with no copy, so later changes made through the caller's
     * ResultBean object are visible through getResult() as well.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created without an outer instance as new
     * YunDanInfoBean.ResultBean(). Its fields come in three kinds: primitives that read as 0 or
     * 0.0 when never set, Strings that read as null, and Object fields whose runtime type is
     * whatever the setter was handed.
     */
    public static class ResultBean {
        /**
         * A String, while the discount field further down is an Object; the two are separate
         * fields, and setting one leaves the other untouched.
         */
        private String discount1;
        private String id;
        /**
         * type and the numbered status ints take any int with no range check. One that was never
         * set reads as 0, the same as an explicit 0, so 0 cannot mark a missing value.
         */
        private int type;
        private int status;
        private String goodname;
        private int status3;
        /**
         * goodton, goodmoney, goodtotal, handsel, arrears, averagprice and their numbered doubles
         * use binary floating point, so 0.1 + 0.2 gives 0.30000000000000004. Round or format sums
         * before showing or comparing them for equality.
         */
        private double goodton;
        private double goodmoney;
        private double goodmoney1;
        private double goodtotal;
        private double goodtotal1;
        private double handsel;
        private double handsel1;
        /**
         * handsel2 and arrears2 are Object, unlike the double handsel, handsel1, arrears and
         * arrears1. Reading one as a number needs an instanceof check first, since casting a
         * stored String to Double throws ClassCastException.
         */
        private Object handsel2;
        private int status1;
        private double arrears;
        private double arrears1;
        private Object arrears2;
        private int status2;
        /**
         * discount, expend and expend1 are Object here. In YunDanListBean.ResultBean, expend is a
         * double, so code moving values between the two beans must convert it.
         */
        private Object discount;
        private Object expend;
        private Object expend1;
        private double averagprice;
        private double averagprice1;
        /**
         * uid1 and uid are independent ints with no link checked between them; an unset one reads
         * as 0.
         */
        private int uid1;
        private int uid;
        /**
         * shipowner through packagingtype are Strings here but Object in
         * YunDanListBean.ResultBean, so a value copied across from the list bean needs a String
         * check or conversion.
         */
        private String shipowner;
        /**
         * mobile, mobile1 and mobile2 are Strings, so leading zeros and a leading plus sign
         * survive as set; nothing here checks their format.
         */
        private String mobile;
        private String boatno;
        private String closuretype;
        private String deliveryproducts;
        private String consignor;
        private String mobile1;
        /**
         * loadingplace and loadingplace1 are independent Strings, as are unloadingplace and
         * unloadingplace1; setting one of a pair leaves the other unchanged.
         */
        private String loadingplace;
        private String loadingplace1;
        private String receivingcompany;
        private String consignee;
        private String mobile2;
        private String unloadingplace;
        private String unloadingplace1;
        private String packagingtype;
        /**
         * Dates and times are held unparsed: dateofshipment and createtime as Strings, and
         * closingdate, updatetime and paytime as Object. Ordering them as text only works when
         * every value shares one fixed-width format, because "9" sorts after "10".
         */
        private String dateofshipment;
        private Object closingdate;
        private Object memo;
        private String orderno;
        private String createtime;
        private Object updatetime;
        private Object paytime;
        /**
         * log and forfeit are ints here; in YunDanListBean.ResultBean forfeit is an Object, so the
         * two beans cannot share one code path for it without converting.
         */
        private int log;
        private Object wait;
        private int forfeit;
        private Object spend;
        private int status4;
        private int status5;
        private String headphoto;
        /**
         * length, width and depth are Object here but String in YunDanListBean.ResultBean; a
         * numeric read needs an instanceof check or parsing, depending on what was stored.
         */
        private Object length;
        private Object width;
        private Object depth;
        private double tonnage;
        /**
         * lng, lng1, lat and lat1 default to 0.0, so an unset pair reads as the coordinate (0.0,
         * 0.0). Nothing here separates that point from a position that was never filled in.
         */
        private double lng;
        private double lng1;
        private double lat;
        private double lat1;
        private int status6;
        private int status7;
        /**
         * The numbered families differ in type by suffix: couponid, red, handseldiscount and
         * reduction are Object; couponid2 is a String; red2 and handseldiscount2 are ints;
         * reduction2 and the 3 and 4 variants are Object again. Check the declared type before
         * reusing a setter pattern from one to another.
         */
        private Object couponid;
        private Object red;
        private Object handseldiscount;
        private Object reduction;
        private String couponid2;
        private int red2;
        private int handseldiscount2;
        private Object reduction2;
        private Object reason;
        /**
         * distance and hour are Strings, so arithmetic needs parsing first.
         * Double.parseDouble("12.5") gives 12.5, while a null value or a non-numeric one throws.
         */
        private String distance;
        private String hour;
        private Object handseldiscount3;
        private Object reduction3;
        private Object handseldiscount4;
        private Object reduction4;
        /**
         * status8 is an Object here but an int in YunDanListBean.ResultBean, unlike status through
         * status7, which are ints in this class.
         */
        private Object status8;
        private Object subscriptionId;
        private String relationnum;
        private String relationnum1;

        /**
         * Accessors pass values straight through with no trimming, defaulting or null handling, so
         * a null String set here comes back as null.
         */
        public String getDiscount1() {
            return discount1;
        }

        public void setDiscount1(String discount1) {
            this.discount1 = discount1;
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

        public double getGoodtotal1() {
            return goodtotal1;
        }

        public void setGoodtotal1(double goodtotal1) {
            this.goodtotal1 = goodtotal1;
        }

        public double getHandsel() {
            return handsel;
        }

        public void setHandsel(double handsel) {
            this.handsel = handsel;
        }

        public double getHandsel1() {
            return handsel1;
        }

        public void setHandsel1(double handsel1) {
            this.handsel1 = handsel1;
        }

        /**
         * Returns whatever was stored, typed as Object; callers test with instanceof before
         * casting to a number or a String.
         */
        public Object getHandsel2() {
            return handsel2;
        }

        public void setHandsel2(Object handsel2) {
            this.handsel2 = handsel2;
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

        public double getArrears1() {
            return arrears1;
        }

        public void setArrears1(double arrears1) {
            this.arrears1 = arrears1;
        }

        public Object getArrears2() {
            return arrears2;
        }

        public void setArrears2(Object arrears2) {
            this.arrears2 = arrears2;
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

        public Object getExpend() {
            return expend;
        }

        public void setExpend(Object expend) {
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

        public int getUid1() {
            return uid1;
        }

        public void setUid1(int uid1) {
            this.uid1 = uid1;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getShipowner() {
            return shipowner;
        }

        public void setShipowner(String shipowner) {
            this.shipowner = shipowner;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getBoatno() {
            return boatno;
        }

        public void setBoatno(String boatno) {
            this.boatno = boatno;
        }

        public String getClosuretype() {
            return closuretype;
        }

        public void setClosuretype(String closuretype) {
            this.closuretype = closuretype;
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

        public String getDateofshipment() {
            return dateofshipment;
        }

        public void setDateofshipment(String dateofshipment) {
            this.dateofshipment = dateofshipment;
        }

        /**
         * Unlike the String closingdate in YunDanListBean.ResultBean, this returns Object, so
         * formatting it means checking its runtime type first.
         */
        public Object getClosingdate() {
            return closingdate;
        }

        public void setClosingdate(Object closingdate) {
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

        public int getForfeit() {
            return forfeit;
        }

        public void setForfeit(int forfeit) {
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

        public String getHeadphoto() {
            return headphoto;
        }

        public void setHeadphoto(String headphoto) {
            this.headphoto = headphoto;
        }

        public Object getLength() {
            return length;
        }

        public void setLength(Object length) {
            this.length = length;
        }

        public Object getWidth() {
            return width;
        }

        public void setWidth(Object width) {
            this.width = width;
        }

        public Object getDepth() {
            return depth;
        }

        public void setDepth(Object depth) {
            this.depth = depth;
        }

        /**
         * Reads 0.0 when never set, the same as an explicit zero tonnage.
         */
        public double getTonnage() {
            return tonnage;
        }

        public void setTonnage(double tonnage) {
            this.tonnage = tonnage;
        }

        /**
         * Returns 0.0 when no longitude was ever set, so a caller that plots positions should not
         * read 0.0 as a real location without other evidence.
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

        public int getStatus6() {
            return status6;
        }

        public void setStatus6(int status6) {
            this.status6 = status6;
        }

        public int getStatus7() {
            return status7;
        }

        public void setStatus7(int status7) {
            this.status7 = status7;
        }

        public Object getCouponid() {
            return couponid;
        }

        public void setCouponid(Object couponid) {
            this.couponid = couponid;
        }

        public Object getRed() {
            return red;
        }

        public void setRed(Object red) {
            this.red = red;
        }

        public Object getHandseldiscount() {
            return handseldiscount;
        }

        public void setHandseldiscount(Object handseldiscount) {
            this.handseldiscount = handseldiscount;
        }

        public Object getReduction() {
            return reduction;
        }

        public void setReduction(Object reduction) {
            this.reduction = reduction;
        }

        /**
         * Unlike the Object-typed couponid above, this accessor pair is typed String, so the two
         * coupon fields cannot be assigned to each other without conversion.
         */
        public String getCouponid2() {
            return couponid2;
        }

        public void setCouponid2(String couponid2) {
            this.couponid2 = couponid2;
        }

        /**
         * red2 is an int and reads as 0 when unset, while red is an Object that reads as null; a
         * caller checking "no value" must test the two differently.
         */
        public int getRed2() {
            return red2;
        }

        public void setRed2(int red2) {
            this.red2 = red2;
        }

        public int getHandseldiscount2() {
            return handseldiscount2;
        }

        public void setHandseldiscount2(int handseldiscount2) {
            this.handseldiscount2 = handseldiscount2;
        }

        public Object getReduction2() {
            return reduction2;
        }

        public void setReduction2(Object reduction2) {
            this.reduction2 = reduction2;
        }

        public Object getReason() {
            return reason;
        }

        public void setReason(Object reason) {
            this.reason = reason;
        }

        /**
         * Returns the raw String as set; any unit or number format is up to the caller, and
         * parsing a null here throws.
         */
        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getHour() {
            return hour;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }

        public Object getHandseldiscount3() {
            return handseldiscount3;
        }

        public void setHandseldiscount3(Object handseldiscount3) {
            this.handseldiscount3 = handseldiscount3;
        }

        public Object getReduction3() {
            return reduction3;
        }

        public void setReduction3(Object reduction3) {
            this.reduction3 = reduction3;
        }

        public Object getHandseldiscount4() {
            return handseldiscount4;
        }

        public void setHandseldiscount4(Object handseldiscount4) {
            this.handseldiscount4 = handseldiscount4;
        }

        public Object getReduction4() {
            return reduction4;
        }

        public void setReduction4(Object reduction4) {
            this.reduction4 = reduction4;
        }

        /**
         * Returns Object; code written against the int getStatus8 of the list bean will not
         * compile against this one without a cast or check.
         */
        public Object getStatus8() {
            return status8;
        }

        public void setStatus8(Object status8) {
            this.status8 = status8;
        }

        /**
         * Returns the stored Object unchanged, or null when setSubscriptionId was never called.
         */
        public Object getSubscriptionId() {
            return subscriptionId;
        }

        public void setSubscriptionId(Object subscriptionId) {
            this.subscriptionId = subscriptionId;
        }
    }
}
