/*
 * Models a response holding a code, a message and one ResultBean whose fields mostly share names
 * with OrderListBean.ResultBean but are typed Object, plus an extra map field. Only id and
 * updatetime are Strings and only goodton, goodmoney and deliveryton are doubles; every other
 * field accepts any value and returns it unchanged. No method computes or validates, so callers
 * must check the runtime type of each Object value before using it, and result stays null until
 * setResult runs.
 */
package com.zennomex.pt.shipmaster.bean;

public class SendOrderBean {

    /**
     * Compared as text, since it is a String; null until set.
     */
    private String code;
    private String msg;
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
     * Static nested, so it can exist without a SendOrderBean. Its Object fields read null and its
     * three double fields read 0.0 when unset, so a double field cannot show that a value was
     * absent.
     */
    public static class ResultBean {

        private String id;
        /**
         * uid, status, status1, number and clicks are int in OrderListBean.ResultBean but Object
         * here. A value read here must be tested, for example with instanceof Number, and
         * converted before use as an int, and a null here has no int equivalent.
         */
        private Object uid;
        private Object status;
        private Object status1;
        /**
         * msg and goodname are Object here though String in OrderListBean.ResultBean, so calling a
         * String method on them needs a cast that fails with ClassCastException if another type
         * was stored.
         */
        private Object msg;
        private Object goodname;
        /**
         * Binary floating point: a decimal amount such as 0.1 is stored only approximately, so
         * exact equality checks on these values can fail.
         */
        private double goodton;
        private double goodmoney;
        /**
         * goodmoney1 and goodtotal are Object here but double in OrderListBean.ResultBean, so
         * values from there are only comparable after an instanceof check and unboxing.
         */
        private Object goodmoney1;
        private Object goodtotal;
        private Object discount;
        private Object expend;
        private Object number;
        private Object trafficvolume;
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
        private Object memo;
        /**
         * deliveryton, goodton and goodmoney are double in both result classes, so these copy
         * across without conversion.
         */
        private double deliveryton;
        private Object dateofshipment;
        private Object closingdate;
        /**
         * createtime is Object and updatetime is String here, the reverse of
         * OrderListBean.ResultBean, so shared code must not assume either one is text.
         */
        private Object createtime;
        private String updatetime;
        private Object paytime;
        private Object clicks;
        private Object averagprice;
        private Object closuretype;
        /**
         * map appears only in this result class; as an Object its runtime type is unchecked, so
         * any cast to a Map must be guarded.
         */
        private Object map;
        /**
         * Declared Object rather than List, so it carries no element type and must be tested
         * before it is iterated.
         */
        private Object list;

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

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getStatus1() {
            return status1;
        }

        public void setStatus1(Object status1) {
            this.status1 = status1;
        }

        public Object getMsg() {
            return msg;
        }

        public void setMsg(Object msg) {
            this.msg = msg;
        }

        public Object getGoodname() {
            return goodname;
        }

        public void setGoodname(Object goodname) {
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

        public Object getNumber() {
            return number;
        }

        public void setNumber(Object number) {
            this.number = number;
        }

        public Object getTrafficvolume() {
            return trafficvolume;
        }

        public void setTrafficvolume(Object trafficvolume) {
            this.trafficvolume = trafficvolume;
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

        public Object getCreatetime() {
            return createtime;
        }

        public void setCreatetime(Object createtime) {
            this.createtime = createtime;
        }

        /**
         * Returns the stored String or null; no formatting or parsing is applied.
         */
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

        public Object getClicks() {
            return clicks;
        }

        public void setClicks(Object clicks) {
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
         * Stores whatever reference is passed, null included, without copying it, so changes made
         * to that object elsewhere show through getList.
         */
        public void setList(Object list) {
            this.list = list;
        }
    }
}
