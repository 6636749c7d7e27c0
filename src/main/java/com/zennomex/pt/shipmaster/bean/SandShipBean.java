/*
 * Holds seventeen String fields, each with a getter and setter and no other behaviour, so every
 * value, numeric or not, travels as text and reads null until its setter runs.
 */
package com.zennomex.pt.shipmaster.bean;

public class SandShipBean {
    /**
     * Fields have no access modifier, so they are package-private: any class in
     * com.zennomex.pt.shipmaster.bean can read or write them directly and skip the setters.
     */
    String uid;


    String goodname;
    /**
     * goodton and goodmoney are Strings here but double in OrderListBean.ResultBean, so moving a
     * value between the two needs parsing, which throws on null or non-numeric text.
     */
    String goodton;
    String goodmoney;
    /**
     * trafficVolume, packagingType and closureType are camel case, unlike the all-lower-case
     * trafficvolume, packagingtype and closuretype in the other result classes. Anything that
     * matches by exact field or accessor name treats them as different keys.
     */
    String trafficVolume;
    String deliveryproducts;

    String consignor;
    String mobile1;
    String loadingplace;
    String receivingcompany;

    String consignee;
    String mobile2;
    String unloadingplace;
    String packagingType;
    String closureType;

    /**
     * loadingplace1 and unloadingplace1 are separate fields from loadingplace and unloadingplace;
     * setting one of a pair leaves the other untouched.
     */
    String loadingplace1;
    String unloadingplace1;


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getGoodname() {
        return goodname;
    }

    public void setGoodname(String goodname) {
        this.goodname = goodname;
    }

    public String getGoodton() {
        return goodton;
    }

    public void setGoodton(String goodton) {
        this.goodton = goodton;
    }

    public String getGoodmoney() {
        return goodmoney;
    }

    public void setGoodmoney(String goodmoney) {
        this.goodmoney = goodmoney;
    }

    public String getTrafficVolume() {
        return trafficVolume;
    }

    public void setTrafficVolume(String trafficVolume) {
        this.trafficVolume = trafficVolume;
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

    public String getPackagingType() {
        return packagingType;
    }

    public void setPackagingType(String packagingType) {
        this.packagingType = packagingType;
    }

    public String getClosureType() {
        return closureType;
    }

    public void setClosureType(String closureType) {
        this.closureType = closureType;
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

    /**
     * Overwrites the field with the given value, null included, with no check.
     */
    public void setUnloadingplace1(String unloadingplace1) {
        this.unloadingplace1 = unloadingplace1;
    }
}
