/*
 * Holds one response as plain mutable objects: an outer object with a code, a message and a
 * result. The result holds an int type and a list of row objects, and each row is a flat set of
 * fields with one getter and one setter apiece. Data moves only through set and get calls, with
 * nothing computed, checked or converted, so every getter returns exactly what its setter last
 * stored. Nested objects and the list are held by reference, so they share state with any code
 * holding the same references. No call order is required, and fields that are never set keep
 * Java's defaults: null for objects, 0 for int and 0.0 for double.
 */
package com.zennomex.pt.shipmaster.bean;

import java.util.List;

/**
 * No constructor is declared, so the compiler's no-argument constructor leaves code, msg and
 * result null until their setters run. equals and hashCode are not overridden, so two instances
 * holding the same values compare unequal unless they are the same object.
 */
public class OrderFragList {

    /**
     * code is a String, so a check against an expected code must use equals; == compares
     * references and can fail even when the text matches.
     */
    private String code;
    private String msg;
    /**
     * result stays null until setResult runs, so a chained call such as getResult().getList()
     * throws NullPointerException on an instance whose result was never filled in.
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
     * Returns the stored reference itself, not a copy, so a change made through the returned
     * object also changes what this instance holds.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created with new OrderFragList.ResultBean() without an outer
     * instance. It shares its simple name with OrderInfoBean.ResultBean in the same package, so
     * code that uses both must fully qualify at least one.
     */
    public static class ResultBean {

        /**
         * A primitive int, so a type that was never set reads as 0 and cannot be told apart from a
         * real 0.
         */
        private int type;
        /**
         * Null until setList runs, so null and an empty list are different states, and code
         * iterating getList() must check for null first.
         */
        private List<ListBean> list;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Returns the same List object that was stored, so adding or removing rows through it
         * changes this bean's contents.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the caller's list reference without copying, so later changes the caller makes to
         * that list are visible here.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Each row is a flat record of independent fields, and no method reads one field to
         * produce another. Related-looking pairs such as lat and lat1, or goodmoney and
         * goodmoney1, can therefore hold any combination of values, and keeping them consistent is
         * up to the caller.
         */
        public static class ListBean {

            /**
             * uid is an int while uid1 is a String, so they cannot be compared directly. For
             * example, uid 42 and uid1 "42" match only after Integer.toString(uid) or
             * Integer.parseInt(uid1); parsing throws NumberFormatException on non-numeric text.
             */
            private int uid;
            private String id;
            private String arrears2;
            private String loadingplace1;
            private String mobile1;
            private String shipowner;
            private String mobile;
            private String headphoto;
            private String consignor;
            private String boatno;
            private String dateofshipment;
            private String expend1;
            private String arrears1;
            private String loadingplace;
            /**
             * Coordinates are doubles that default to 0.0, so a row whose point was never set
             * reads as 0.0, 0.0 and cannot be told apart from a real zero point.
             */
            private double lng1;
            private String uid1;
            private String length;
            private String closingdate;
            private String deliveryproducts;
            private String packagingtype;
            private String consignee;
            private String closuretype;
            /**
             * This row-level type is a separate field from ResultBean.type, and setting one never
             * changes the other.
             */
            private int type;
            private double lng;
            private String arrears;
            private int log;
            private String memo;
            private String depth;
            private String orderno;
            private String goodname;
            /**
             * The numbered status fields mix types. status, status3 through status8 and status10
             * are int, while status1, status2, status9 and status11 are String. So on an unset
             * row, getStatus3() returns 0 but getStatus2() returns null, and the two need
             * different checks.
             */
            private int status;
            private int forfeit;
            /**
             * Here goodton, goodmoney and goodtotal are Strings, while in
             * OrderInfoBean.BookingBean they are doubles. Copying between the two needs
             * Double.parseDouble, which throws NumberFormatException on text such as "" and
             * NullPointerException on null.
             */
            private String goodton;
            private String discount;
            private String expend;
            private int status5;
            private String goodmoney;
            private String ton;
            private String paytime;
            private String goodmoney1;
            private double lat;
            /**
             * couponid is a single String here, while OrderInfoBean.ResultBean keeps couponid2 as
             * a List of Integer, so mapping one to the other needs splitting or joining by the
             * caller.
             */
            private String couponid;
            private double lat1;
            private int status4;
            /**
             * red is a String here, while the red2 field in OrderInfoBean.ResultBean is an int.
             * For example, "5" becomes 5 through Integer.parseInt, but "5.0" makes parseInt throw.
             */
            private String red;
            private String goodtotal;
            private String unloadingplace1;
            private String createtime;
            private String unloadingplace;
            private String width;
            private String updatetime;
            /**
             * handseldiscount is a String here, while OrderInfoBean.ResultBean has
             * handseldiscount2 as an int, so the same parsing caveat applies when moving a value
             * between them.
             */
            private String handseldiscount;
            private String status1;
            private String arrivaltime;
            private String distance;
            private String relationnum1;
            private String status2;
            private String mobile2;
            private String handsel1;
            private String handsel;
            private String relationnum;
            private String status9;
            private int status7;
            /**
             * reduction is a String while reduction2 in OrderInfoBean.ResultBean is an int, and
             * nothing here converts between them.
             */
            private String reduction;
            /**
             * averagprice and averagprice1 are doubles here, while BookingBean in OrderInfoBean
             * types averagprice as Object, so code reading both must handle a double on one side
             * and an arbitrary object on the other.
             */
            private double averagprice1;
            private String reason;
            private int status6;
            private int status3;
            private String goodtotal1;
            private String handsel2;
            private String receivingcompany;
            private String discount1;
            private double averagprice;
            private String status11;
            private int status8;
            private String spend;
            private int status10;
            /**
             * tonnage is a double while ton and goodton are Strings. For example, tonnage 12.5 and
             * ton "12.5" are equal only after Double.parseDouble(ton) == tonnage, and a string
             * compare with "12.50" would fail.
             */
            private double tonnage;
            private String wait;

            /**
             * The accessor pairs below are not in field order, but each getter and setter touches
             * only its own field.
             */
            public double getTonnage() {
                return tonnage;
            }

            /**
             * Setters store values without any check, so negative numbers, NaN, empty strings or
             * null pass through unchanged to every later getter.
             */
            public void setTonnage(double tonnage) {
                this.tonnage = tonnage;
            }

            public String getStatus11() {
                return status11;
            }

            public void setStatus11(String status11) {
                this.status11 = status11;
            }

            public String getArrivaltime() {
                return arrivaltime;
            }

            public void setArrivaltime(String arrivaltime) {
                this.arrivaltime = arrivaltime;
            }

            public int getStatus10() {
                return status10;
            }

            public void setStatus10(int status10) {
                this.status10 = status10;
            }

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

            public String getStatus9() {
                return status9;
            }

            public void setStatus9(String status9) {
                this.status9 = status9;
            }

            public int getStatus8() {
                return status8;
            }

            public void setStatus8(int status8) {
                this.status8 = status8;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getArrears2() {
                return arrears2;
            }

            public void setArrears2(String arrears2) {
                this.arrears2 = arrears2;
            }

            public String getLoadingplace1() {
                return loadingplace1;
            }

            public void setLoadingplace1(String loadingplace1) {
                this.loadingplace1 = loadingplace1;
            }

            public String getMobile1() {
                return mobile1;
            }

            public void setMobile1(String mobile1) {
                this.mobile1 = mobile1;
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

            public String getHeadphoto() {
                return headphoto;
            }

            public void setHeadphoto(String headphoto) {
                this.headphoto = headphoto;
            }

            public String getConsignor() {
                return consignor;
            }

            public void setConsignor(String consignor) {
                this.consignor = consignor;
            }

            public String getBoatno() {
                return boatno;
            }

            public void setBoatno(String boatno) {
                this.boatno = boatno;
            }

            public String getDateofshipment() {
                return dateofshipment;
            }

            public void setDateofshipment(String dateofshipment) {
                this.dateofshipment = dateofshipment;
            }

            public String getExpend1() {
                return expend1;
            }

            public void setExpend1(String expend1) {
                this.expend1 = expend1;
            }

            public String getArrears1() {
                return arrears1;
            }

            public void setArrears1(String arrears1) {
                this.arrears1 = arrears1;
            }

            public String getLoadingplace() {
                return loadingplace;
            }

            public void setLoadingplace(String loadingplace) {
                this.loadingplace = loadingplace;
            }

            public double getLng1() {
                return lng1;
            }

            public void setLng1(double lng1) {
                this.lng1 = lng1;
            }

            public String getUid1() {
                return uid1;
            }

            public void setUid1(String uid1) {
                this.uid1 = uid1;
            }

            public String getLength() {
                return length;
            }

            public void setLength(String length) {
                this.length = length;
            }

            public String getClosingdate() {
                return closingdate;
            }

            public void setClosingdate(String closingdate) {
                this.closingdate = closingdate;
            }

            public String getDeliveryproducts() {
                return deliveryproducts;
            }

            public void setDeliveryproducts(String deliveryproducts) {
                this.deliveryproducts = deliveryproducts;
            }

            public String getPackagingtype() {
                return packagingtype;
            }

            public void setPackagingtype(String packagingtype) {
                this.packagingtype = packagingtype;
            }

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getClosuretype() {
                return closuretype;
            }

            public void setClosuretype(String closuretype) {
                this.closuretype = closuretype;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public String getArrears() {
                return arrears;
            }

            public void setArrears(String arrears) {
                this.arrears = arrears;
            }

            public int getLog() {
                return log;
            }

            public void setLog(int log) {
                this.log = log;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public String getDepth() {
                return depth;
            }

            public void setDepth(String depth) {
                this.depth = depth;
            }

            public String getOrderno() {
                return orderno;
            }

            public void setOrderno(String orderno) {
                this.orderno = orderno;
            }

            public String getGoodname() {
                return goodname;
            }

            public void setGoodname(String goodname) {
                this.goodname = goodname;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getForfeit() {
                return forfeit;
            }

            public void setForfeit(int forfeit) {
                this.forfeit = forfeit;
            }

            public String getGoodton() {
                return goodton;
            }

            public void setGoodton(String goodton) {
                this.goodton = goodton;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getExpend() {
                return expend;
            }

            public void setExpend(String expend) {
                this.expend = expend;
            }

            public int getStatus5() {
                return status5;
            }

            public void setStatus5(int status5) {
                this.status5 = status5;
            }

            public String getGoodmoney() {
                return goodmoney;
            }

            public void setGoodmoney(String goodmoney) {
                this.goodmoney = goodmoney;
            }

            public String getPaytime() {
                return paytime;
            }

            public void setPaytime(String paytime) {
                this.paytime = paytime;
            }

            public String getGoodmoney1() {
                return goodmoney1;
            }

            public void setGoodmoney1(String goodmoney1) {
                this.goodmoney1 = goodmoney1;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            /**
             * Returns whatever String was stored, or null if setCouponid was never called; no
             * parsing into numbers is done here.
             */
            public String getCouponid() {
                return couponid;
            }

            public void setCouponid(String couponid) {
                this.couponid = couponid;
            }

            public double getLat1() {
                return lat1;
            }

            public void setLat1(double lat1) {
                this.lat1 = lat1;
            }

            public int getStatus4() {
                return status4;
            }

            public void setStatus4(int status4) {
                this.status4 = status4;
            }

            /**
             * Returns the raw String, so a caller needing a number must parse it and handle null
             * and non-numeric text itself.
             */
            public String getRed() {
                return red;
            }

            public void setRed(String red) {
                this.red = red;
            }

            public String getGoodtotal() {
                return goodtotal;
            }

            public void setGoodtotal(String goodtotal) {
                this.goodtotal = goodtotal;
            }

            public String getGoodtotal1() {
                return goodtotal1;
            }

            public void setGoodtotal1(String goodtotal1) {
                this.goodtotal1 = goodtotal1;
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

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getHandseldiscount() {
                return handseldiscount;
            }

            public void setHandseldiscount(String handseldiscount) {
                this.handseldiscount = handseldiscount;
            }

            /**
             * status1 is a String here, while BookingBean in OrderInfoBean declares status1 as
             * int, so the same name carries different types in the two beans.
             */
            public String getStatus1() {
                return status1;
            }

            public void setStatus1(String status1) {
                this.status1 = status1;
            }

            /**
             * distance is a String here but an Object in BookingBean, so code sharing logic
             * between them cannot rely on a common type.
             */
            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getStatus2() {
                return status2;
            }

            public void setStatus2(String status2) {
                this.status2 = status2;
            }

            public String getMobile2() {
                return mobile2;
            }

            public void setMobile2(String mobile2) {
                this.mobile2 = mobile2;
            }

            public String getHandsel1() {
                return handsel1;
            }

            public void setHandsel1(String handsel1) {
                this.handsel1 = handsel1;
            }

            public String getHandsel() {
                return handsel;
            }

            public void setHandsel(String handsel) {
                this.handsel = handsel;
            }

            public int getStatus7() {
                return status7;
            }

            public void setStatus7(int status7) {
                this.status7 = status7;
            }

            public String getReduction() {
                return reduction;
            }

            public void setReduction(String reduction) {
                this.reduction = reduction;
            }

            /**
             * averagprice1 is a double and defaults to 0.0, so an unset value cannot be told apart
             * from an actual zero.
             */
            public double getAveragprice1() {
                return averagprice1;
            }

            public void setAveragprice1(double averagprice1) {
                this.averagprice1 = averagprice1;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public int getStatus6() {
                return status6;
            }

            public void setStatus6(int status6) {
                this.status6 = status6;
            }

            public int getStatus3() {
                return status3;
            }

            public void setStatus3(int status3) {
                this.status3 = status3;
            }

            public String getHandsel2() {
                return handsel2;
            }

            public void setHandsel2(String handsel2) {
                this.handsel2 = handsel2;
            }

            public String getReceivingcompany() {
                return receivingcompany;
            }

            public void setReceivingcompany(String receivingcompany) {
                this.receivingcompany = receivingcompany;
            }

            public String getDiscount1() {
                return discount1;
            }

            public void setDiscount1(String discount1) {
                this.discount1 = discount1;
            }

            public double getAveragprice() {
                return averagprice;
            }

            public void setAveragprice(double averagprice) {
                this.averagprice = averagprice;
            }

            /**
             * Returns the stored String unchanged; nothing here computes spend from any other
             * field in the row.
             */
            public String getSpend() {
                return spend;
            }

            public void setSpend(String spend) {
                this.spend = spend;
            }

            public String getWait() {
                return wait;
            }

            /**
             * Like every setter here, it returns void, so calls cannot be chained and each field
             * needs its own statement.
             */
            public void setWait(String wait) {
                this.wait = wait;
            }
        }
    }
}
