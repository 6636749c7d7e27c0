/*
 * Holds one order's data as plain mutable objects: an outer object with a code, a message and a
 * result. The result carries a status, a tonnage, three int amounts, a list of Integer ids and one
 * booking object, and the booking is a flat record with one getter and one setter per field.
 * Values move only through set and get calls, with no computation or checks. Several booking
 * fields are typed Object, so they hand back whatever was stored, and the reader must test the
 * runtime type. Nested objects are held by reference and share state with any code holding the
 * same references.
 */
package com.zennomex.pt.shipmaster.bean;

import java.util.List;

/**
 * With no declared constructor, a new instance has null code, msg and result. Without an equals
 * override, two instances with equal contents still compare unequal.
 */
public class OrderInfoBean {

    /**
     * A String code, so comparisons need equals rather than ==, which tests reference identity.
     */
    private String code;
    private String msg;
    /**
     * Null until setResult runs, so getResult().getBooking() throws NullPointerException on an
     * instance whose result was never set.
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
     * Static nested and named the same as OrderFragList.ResultBean in the same package, so code
     * importing both must fully qualify one of them.
     */
    public static class ResultBean {

        private int status;
        /**
         * booking is null until setBooking runs, and it is stored by reference, so edits through
         * getBooking() change this result.
         */
        private BookingBean booking;
        /**
         * red2, reduction2 and handseldiscount2 are ints, while red, reduction and handseldiscount
         * are Strings in OrderFragList's row type. For example, red "5" becomes red2 5 only
         * through Integer.parseInt, which throws on "5.0" or null.
         */
        private int red2;
        private int reduction2;
        private int handseldiscount2;
        /**
         * couponid2 is null until set, and its getter returns the stored list itself. Its elements
         * are boxed Integers, so unboxing a null element into an int throws NullPointerException.
         */
        private List<Integer> couponid2;
        /**
         * This result-level tonnage is a separate field from the booking's goodton and
         * deliveryton, and setting one never updates the others.
         */
        private double tonnage;

        public double getTonnage() {
            return tonnage;
        }

        public void setTonnage(double tonnage) {
            this.tonnage = tonnage;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public BookingBean getBooking() {
            return booking;
        }

        public void setBooking(BookingBean booking) {
            this.booking = booking;
        }

        public int getRed2() {
            return red2;
        }

        public void setRed2(int red2) {
            this.red2 = red2;
        }

        public int getReduction2() {
            return reduction2;
        }

        public void setReduction2(int reduction2) {
            this.reduction2 = reduction2;
        }

        public int getHandseldiscount2() {
            return handseldiscount2;
        }

        public void setHandseldiscount2(int handseldiscount2) {
            this.handseldiscount2 = handseldiscount2;
        }

        public List<Integer> getCouponid2() {
            return couponid2;
        }

        public void setCouponid2(List<Integer> couponid2) {
            this.couponid2 = couponid2;
        }

        /**
         * Unset int and double fields read as 0 and 0.0, while String and Object fields read as
         * null. Null checks therefore apply only to the reference-typed fields, and zero checks to
         * the primitives.
         */
        public static class BookingBean {
            private String loadingplace;
            /**
             * paytime, closingdate, memo, list, distance and averagprice are typed Object, so a
             * cast must be guarded by instanceof. For example, (String) getPaytime() throws
             * ClassCastException if a Double was stored.
             */
            private Object paytime;
            private String consignor;
            /**
             * status1 is an int here but a String in OrderFragList's row type, while status2 is a
             * String in both.
             */
            private int status1;
            private String mobile1;
            private String expend;
            /**
             * goodmoney, goodmoney1, goodton and goodtotal are doubles here but Strings in
             * OrderFragList's row type, so moving values between the two requires
             * Double.parseDouble on one side and String.valueOf on the other.
             */
            private double goodmoney;
            private Object closingdate;
            private String unloadingplace;
            private int status;
            private String unloadingplace1;
            private String updatetime;
            private String receivingcompany;
            //订单备注
            private Object memo;
            private Object list;
            private String loadingplace1;
            private Object distance;
            private String relationnum;
            private String id;
            private int number;
            private String goodname;
            private int type;
            private double trafficvolume;
            private String relationnum1;
            private double goodmoney1;
            private String consignee;
            private String dateofshipment;
            private Object averagprice;
            private int clicks;
            /**
             * maxton and minton are Strings while goodton and deliveryton are doubles. For
             * example, checking goodton 30.0 against maxton "25" first needs
             * Double.parseDouble("25"), which throws on null or non-numeric text.
             */
            private String maxton;
            private double goodton;
            private String mobile2;
            private int uid;
            private String closuretype;
            //交货货物
            private String deliveryproducts;
            private String status2;
            private double deliveryton;
            private String discount;
            private String discount1;
            private String expend1;
            private double goodtotal;
            private String packagingtype;
            private String createtime;
            private String minton;
            /**
             * This msg belongs to the booking and is independent of OrderInfoBean.msg, so setting
             * one leaves the other unchanged.
             */
            private String msg;
            /**
             * lng, lat, lng1 and lat1 are doubles defaulting to 0.0, so a point never set reads as
             * 0.0, 0.0.
             */
            private double lng;
            private double lat;
            private double lng1;
            private double lat1;

            public Object getPaytime() {
                return paytime;
            }

            public void setPaytime(Object paytime) {
                this.paytime = paytime;
            }

            public double getTrafficvolume() {
                return trafficvolume;
            }

            public void setTrafficvolume(double trafficvolume) {
                this.trafficvolume = trafficvolume;
            }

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

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }
            public String getDiscount1() {
                return discount1;
            }

            public void setDiscount1(String discount1) {
                this.discount1 = discount1;
            }


            public String getExpend1() {
                return expend1;
            }

            public void setExpend1(String expend1) {
                this.expend1 = expend1;
            }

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

            /**
             * Returns a primitive double, so a goodton that was never set reads as 0.0 rather than
             * null.
             */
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
            public String getExpend() {
                return expend;
            }

            public void setExpend(String expend) {
                this.expend = expend;
            }
            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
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

            /**
             * Returns Object, so a caller expecting text must check instanceof String before
             * casting.
             */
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

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public int getClicks() {
                return clicks;
            }

            public void setClicks(int clicks) {
                this.clicks = clicks;
            }

            /**
             * Returns Object, unlike the double getter in OrderFragList's row type, so reading a
             * number needs instanceof Number and then doubleValue().
             */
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
             * list is typed Object, not List, so iterating it requires an instanceof List check
             * and a cast.
             */
            public Object getList() {
                return list;
            }

            public void setList(Object list) {
                this.list = list;
            }

            public Object getDistance() {
                return distance;
            }

            /**
             * Accepts any Object, including null, and stores it without conversion, so the type a
             * reader finds depends entirely on what the caller passed in.
             */
            public void setDistance(Object distance) {
                this.distance = distance;
            }
        }
    }
}
