/*
 * Holds a response made of a code string, a message string and a single result record. The record
 * stores an int id plus many String fields and one Object photo, and every getter returns exactly
 * what its setter stored, with no validation or conversion. Callers reach the data through
 * getResult() and must null-check it, since it is null until set.
 */
package com.zennomex.pt.shipmaster.bean;

/**
 * Same code, msg and result shape as HuoYuanListBean, but its ResultBean holds one record's fields
 * directly instead of a list of records.
 */
public class NationalityCustom {

    private String code;
    private String msg;
    /**
     * Null until setResult is called; getResult returns that same instance, so edits made through
     * it change this bean.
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
     * Static nested class, created as NationalityCustom.ResultBean without an outer instance; it
     * shares only its simple name with HuoYuanListBean.ResultBean, and the two are unrelated
     * types.
     */
    public static class ResultBean {

        /**
         * The only primitive field, so it reads as 0 when unset while every other field reads as
         * null.
         */
        private int id;
        private String type;
        private String homeport;
        /**
         * totaltons, power, deep, width, ton and length are Strings, so arithmetic or comparison
         * on them needs parsing first, which fails on empty or non-numeric text.
         */
        private String totaltons;
        /**
         * issuedate, rebuilddate, newbuilddate, validitydate and createtime are Strings with no
         * format checked here, so sorting them as text matches date order only if every value uses
         * one fixed-width, year-first format.
         */
        private String issuedate;
        private String rebuildplace;
        private String power;
        private String deep;
        private String rebuilddate;
        private String hosttype;
        private String belonger;
        private String width;
        private String newbuilddate;
        private String validitydate;
        private String newbuildplace;
        private String ton;
        private String name;
        private String length;
        private String belongerplace;
        private String material;
        private String identifier;
        /**
         * oldname and name are separate fields; setting one never updates the other.
         */
        private String oldname;
        private String registrar;
        private String callsign;
        /**
         * number is a String, unlike the int number field in HuoYuanListBean.ResultBean.ListBean,
         * so values cannot move between the two without conversion.
         */
        private String number;
        private String createtime;
        /**
         * Typed Object, so it accepts any value and callers must check the runtime type before
         * casting.
         */
        private Object photo;

        /**
         * Returns 0 when id was never set, which cannot be told apart from a real id of 0.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getHomeport() {
            return homeport;
        }

        public void setHomeport(String homeport) {
            this.homeport = homeport;
        }

        public String getTotaltons() {
            return totaltons;
        }

        public void setTotaltons(String totaltons) {
            this.totaltons = totaltons;
        }

        public String getIssuedate() {
            return issuedate;
        }

        public void setIssuedate(String issuedate) {
            this.issuedate = issuedate;
        }

        public String getRebuildplace() {
            return rebuildplace;
        }

        public void setRebuildplace(String rebuildplace) {
            this.rebuildplace = rebuildplace;
        }

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public String getDeep() {
            return deep;
        }

        public void setDeep(String deep) {
            this.deep = deep;
        }

        public String getRebuilddate() {
            return rebuilddate;
        }

        public void setRebuilddate(String rebuilddate) {
            this.rebuilddate = rebuilddate;
        }

        public String getHosttype() {
            return hosttype;
        }

        public void setHosttype(String hosttype) {
            this.hosttype = hosttype;
        }

        public String getBelonger() {
            return belonger;
        }

        public void setBelonger(String belonger) {
            this.belonger = belonger;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getNewbuilddate() {
            return newbuilddate;
        }

        public void setNewbuilddate(String newbuilddate) {
            this.newbuilddate = newbuilddate;
        }

        public String getValiditydate() {
            return validitydate;
        }

        public void setValiditydate(String validitydate) {
            this.validitydate = validitydate;
        }

        public String getNewbuildplace() {
            return newbuildplace;
        }

        public void setNewbuildplace(String newbuildplace) {
            this.newbuildplace = newbuildplace;
        }

        public String getTon() {
            return ton;
        }

        public void setTon(String ton) {
            this.ton = ton;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public String getBelongerplace() {
            return belongerplace;
        }

        public void setBelongerplace(String belongerplace) {
            this.belongerplace = belongerplace;
        }

        public String getMaterial() {
            return material;
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public String getOldname() {
            return oldname;
        }

        public void setOldname(String oldname) {
            this.oldname = oldname;
        }

        public String getRegistrar() {
            return registrar;
        }

        public void setRegistrar(String registrar) {
            this.registrar = registrar;
        }

        public String getCallsign() {
            return callsign;
        }

        public void setCallsign(String callsign) {
            this.callsign = callsign;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        /**
         * Returns null when photo was never set.
         */
        public Object getPhoto() {
            return photo;
        }

        public void setPhoto(Object photo) {
            this.photo = photo;
        }
    }
}
