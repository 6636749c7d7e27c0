/*
 * Holds a set of String values, among them orderno, uid, distance, hour and several fields ending
 * in 2 or 11, with a getter and setter for each and no other logic.
 */
package com.zennomex.pt.shipmaster.bean;

public class InsertWayBillBean {
    /**
     * Fields have no access modifier, so any class in this package can read or write them directly
     * and skip the setters.
     */
    String shipowner;
    String memo;
    String orderno;
    /**
     * distance and hour are Strings, so numeric use needs parsing; every field is null until set.
     */
    String distance;
    String hour;
    String handseldiscount2;
    String reduction2;
    String red2;
    String couponid2;

    /**
     * uid is a String here, while the uid in HuoYuanListBean.ResultBean.ListBean is an Object, so
     * moving a value between them needs a conversion.
     */
    String uid;
    String status11;



    public String getStatus11() {
        return status11;
    }

    public void setStatus11(String status11) {
        this.status11 = status11;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getShipowner() {
        return shipowner;
    }

    public void setShipowner(String shipowner) {
        this.shipowner = shipowner;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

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

    public String getHandseldiscount2() {
        return handseldiscount2;
    }

    public void setHandseldiscount2(String handseldiscount2) {
        this.handseldiscount2 = handseldiscount2;
    }

    public String getReduction2() {
        return reduction2;
    }

    public void setReduction2(String reduction2) {
        this.reduction2 = reduction2;
    }

    public String getRed2() {
        return red2;
    }

    public void setRed2(String red2) {
        this.red2 = red2;
    }

    public String getCouponid2() {
        return couponid2;
    }

    public void setCouponid2(String couponid2) {
        this.couponid2 = couponid2;
    }
}
