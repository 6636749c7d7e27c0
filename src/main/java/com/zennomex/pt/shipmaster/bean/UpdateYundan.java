/*
 * Holds a code, a msg and one nested ResultBean record as plain mutable state, with accessor pairs
 * and no other behaviour: each setter stores its argument unchecked and each getter returns it
 * unchanged. Unlike the record in StopOrderBean, almost every field of this ResultBean is typed
 * Object. Only id and updatetime are String, status is int, and the two averagprice fields are
 * double. Since no field is derived from another, a value reads back as last set. Unset Object and
 * String fields read null, while status reads 0 and the averagprice fields read 0.0.
 */
package com.zennomex.pt.shipmaster.bean;

/**
 * No constructor, equals, hashCode or toString is declared. Instances therefore start with default
 * field values, compare by identity, and print as class name plus hash code.
 */
public class UpdateYundan {

    private String code;
    private String msg;
    /**
     * Null until setResult runs, so check it before dereferencing getResult().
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
     * Returns the stored instance directly, so modifying the returned record changes the one this
     * bean holds.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested type, creatable as new UpdateYundan.ResultBean(). It shares its simple name
     * with StopOrderBean.ResultBean, but the two are unrelated types, so one cannot be assigned or
     * cast to the other even where field names match.
     */
    public static class ResultBean {
        private String id;
        /**
         * Object-typed, so any value can be stored and readers must check with instanceof before
         * casting. For example, a Long stored here and cast to Integer throws ClassCastException.
         */
        private Object type;
        /**
         * The only int field in the record, so an unset status reads 0 while the neighbouring
         * status1 to status5 read null. A null check can detect a missing value in those fields
         * but not in this one.
         */
        private int status;
        private Object goodname;
        private Object status3;
        /**
         * goodton through goodtotal1 are Object here, whereas StopOrderBean declares the matching
         * names as double. Values copied between the two records need conversion, for example
         * calling doubleValue() after confirming the value is a Number.
         */
        private Object goodton;
        private Object goodmoney;
        private Object goodmoney1;
        private Object goodtotal;
        /**
         * No code links goodtotal1 to goodtotal, goodmoney or goodmoney1; each suffixed field is
         * set and read on its own.
         */
        private Object goodtotal1;
        private Object handsel;
        private Object handsel1;
        private Object status1;
        private Object arrears;
        private Object arrears1;
        private Object status2;
        private Object discount;
        private Object expend;
        private Object expend1;
        /**
         * One of only two double fields, so an unset value reads 0.0 and a missing price looks the
         * same as a zero price. The Object fields around it stay null instead.
         */
        private double averagprice;
        private double averagprice1;
        /**
         * Object here but int in StopOrderBean, so in this record uid can be null and any numeric
         * reading needs a type check first.
         */
        private Object uid;
        private Object shipowner;
        private Object mobile;
        private Object boatno;
        private Object closuretype;
        private Object deliveryproducts;
        private Object consignor;
        private Object mobile1;
        private Object loadingplace;
        private Object loadingplace1;
        private Object receivingcompany;
        private Object consignee;
        private Object mobile2;
        private Object unloadingplace;
        private Object unloadingplace1;
        private Object packagingtype;
        /**
         * Dates here are Object with no parsing or fixed format. Of the date and time fields, only
         * updatetime is declared String.
         */
        private Object dateofshipment;
        private Object closingdate;
        private Object memo;
        private Object orderno;
        private Object createtime;
        /**
         * The only String among the time fields, so getUpdatetime needs no cast, though it may
         * still return null.
         */
        private String updatetime;
        private Object paytime;
        /**
         * The getter returns whatever reference was stored. If that is a mutable object, changes
         * to it through any holder show up here too.
         */
        private Object log;
        private Object wait;
        private Object forfeit;
        private Object spend;
        private Object status4;
        private Object status5;
        private Object headphoto;
        /**
         * length, width and depth are Object, and this class fixes neither a numeric type nor
         * units for them; callers decide how to read them.
         */
        private Object length;
        private Object width;
        private Object depth;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getGoodname() {
            return goodname;
        }

        public void setGoodname(Object goodname) {
            this.goodname = goodname;
        }

        public Object getStatus3() {
            return status3;
        }

        public void setStatus3(Object status3) {
            this.status3 = status3;
        }

        public Object getGoodton() {
            return goodton;
        }

        public void setGoodton(Object goodton) {
            this.goodton = goodton;
        }

        public Object getGoodmoney() {
            return goodmoney;
        }

        public void setGoodmoney(Object goodmoney) {
            this.goodmoney = goodmoney;
        }

        public Object getGoodmoney1() {
            return goodmoney1;
        }

        public void setGoodmoney1(Object goodmoney1) {
            this.goodmoney1 = goodmoney1;
        }

        public Object getGoodtotal() {
            return goodtotal;
        }

        public void setGoodtotal(Object goodtotal) {
            this.goodtotal = goodtotal;
        }

        public Object getGoodtotal1() {
            return goodtotal1;
        }

        public void setGoodtotal1(Object goodtotal1) {
            this.goodtotal1 = goodtotal1;
        }

        public Object getHandsel() {
            return handsel;
        }

        public void setHandsel(Object handsel) {
            this.handsel = handsel;
        }

        public Object getHandsel1() {
            return handsel1;
        }

        public void setHandsel1(Object handsel1) {
            this.handsel1 = handsel1;
        }

        public Object getStatus1() {
            return status1;
        }

        public void setStatus1(Object status1) {
            this.status1 = status1;
        }

        public Object getArrears() {
            return arrears;
        }

        public void setArrears(Object arrears) {
            this.arrears = arrears;
        }

        public Object getArrears1() {
            return arrears1;
        }

        public void setArrears1(Object arrears1) {
            this.arrears1 = arrears1;
        }

        public Object getStatus2() {
            return status2;
        }

        public void setStatus2(Object status2) {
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

        public Object getUid() {
            return uid;
        }

        public void setUid(Object uid) {
            this.uid = uid;
        }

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

        public Object getLoadingplace1() {
            return loadingplace1;
        }

        public void setLoadingplace1(Object loadingplace1) {
            this.loadingplace1 = loadingplace1;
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

        public Object getUnloadingplace1() {
            return unloadingplace1;
        }

        public void setUnloadingplace1(Object unloadingplace1) {
            this.unloadingplace1 = unloadingplace1;
        }

        public Object getPackagingtype() {
            return packagingtype;
        }

        public void setPackagingtype(Object packagingtype) {
            this.packagingtype = packagingtype;
        }

        public Object getDateofshipment() {
            return dateofshipment;
        }

        public void setDateofshipment(Object dateofshipment) {
            this.dateofshipment = dateofshipment;
        }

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

        public Object getOrderno() {
            return orderno;
        }

        public void setOrderno(Object orderno) {
            this.orderno = orderno;
        }

        public Object getCreatetime() {
            return createtime;
        }

        public void setCreatetime(Object createtime) {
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

        public Object getLog() {
            return log;
        }

        public void setLog(Object log) {
            this.log = log;
        }

        public Object getWait() {
            return wait;
        }

        public void setWait(Object wait) {
            this.wait = wait;
        }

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

        public Object getStatus4() {
            return status4;
        }

        public void setStatus4(Object status4) {
            this.status4 = status4;
        }

        public Object getStatus5() {
            return status5;
        }

        public void setStatus5(Object status5) {
            this.status5 = status5;
        }

        public Object getHeadphoto() {
            return headphoto;
        }

        public void setHeadphoto(Object headphoto) {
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

        /**
         * Overwrites the previous value; passing null clears it, and no other field is touched.
         */
        public void setDepth(Object depth) {
            this.depth = depth;
        }
    }
}
