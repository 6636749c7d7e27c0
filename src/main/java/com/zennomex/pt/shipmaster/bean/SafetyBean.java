/*
 * Wraps a status code, a message and a single ResultBean record, all reached through plain getters
 * and setters. No method validates, converts or derives a value; text goes in through a setter and
 * comes back out unchanged, so any format or range rule falls to whoever fills or reads the
 * object. Unlike OrderListBean, result is one record rather than a list.
 */
package com.zennomex.pt.shipmaster.bean;

public class SafetyBean {

    /**
     * A String, so tests against it compare text; null until setCode runs.
     */
    private String code;
    private String msg;
    /**
     * Null until setResult runs, so a chain like getResult().getName() throws NullPointerException
     * on an unfilled object; test it first.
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
     * Static nested, so it can be built on its own with no outer SafetyBean. Only id is a
     * primitive and reads 0 when unset; every other field is a String and reads null, which
     * callers must allow for before calling String methods on it.
     */
    public static class ResultBean {

        /**
         * Because id is an int, a record whose id was never set and one whose id was set to 0 look
         * identical.
         */
        private int id;
        private String type;
        private String homeport;
        /**
         * totaltons, power, passengercapacity and ordinarycrew are Strings even where a number may
         * be wanted; turning one into a number with Integer.parseInt or Double.parseDouble throws
         * an exception on null or non-numeric text.
         */
        private String totaltons;
        /**
         * issuedate, like validitydate and createtime below, is kept as raw text with no date
         * parsing or format check. Comparing two of these with compareTo orders them by
         * characters, which matches date order only if every value uses the same zero-padded
         * layout.
         */
        private String issuedate;
        private String power;
        private String passengercapacity;
        private String ordinarycrew;
        private String validitydate;
        /**
         * name, identifier, tradinglimits, issueoffice and registrationnumber are free text; the
         * setters accept null and empty strings alike.
         */
        private String name;
        private String identifier;
        private String tradinglimits;
        private String issueoffice;
        private String registrationnumber;
        /**
         * From shipmastertype down to engineernumber the fields come in type and number pairs,
         * each half with its own getter and setter. Nothing links the two halves, so setting one
         * leaves its partner unchanged and a record may hold a type with no number or the reverse.
         */
        private String shipmastertype;
        private String shipmasternumber;
        private String dafutype;
        private String dafunumber;
        private String erfutype;
        private String erfunumber;
        private String sanfutype;
        private String sanfunumber;
        private String drivertype;
        private String drivernumber;
        private String chiefengineertype;
        private String chiefengineernumber;
        private String daluntype;
        private String dalunnumber;
        private String erluntype;
        private String erlunnumber;
        private String sanluntype;
        private String sanlunnumber;
        private String engineertype;
        private String engineernumber;
        private String createtime;
        /**
         * photo is only a String; the class neither loads, decodes nor checks what it contains.
         */
        private String photo;

        /**
         * Returns 0, not null, when setId was never called.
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

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public String getPassengercapacity() {
            return passengercapacity;
        }

        public void setPassengercapacity(String passengercapacity) {
            this.passengercapacity = passengercapacity;
        }

        public String getOrdinarycrew() {
            return ordinarycrew;
        }

        public void setOrdinarycrew(String ordinarycrew) {
            this.ordinarycrew = ordinarycrew;
        }

        public String getValiditydate() {
            return validitydate;
        }

        public void setValiditydate(String validitydate) {
            this.validitydate = validitydate;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public String getTradinglimits() {
            return tradinglimits;
        }

        public void setTradinglimits(String tradinglimits) {
            this.tradinglimits = tradinglimits;
        }

        public String getIssueoffice() {
            return issueoffice;
        }

        public void setIssueoffice(String issueoffice) {
            this.issueoffice = issueoffice;
        }

        public String getRegistrationnumber() {
            return registrationnumber;
        }

        public void setRegistrationnumber(String registrationnumber) {
            this.registrationnumber = registrationnumber;
        }

        public String getShipmastertype() {
            return shipmastertype;
        }

        public void setShipmastertype(String shipmastertype) {
            this.shipmastertype = shipmastertype;
        }

        public String getShipmasternumber() {
            return shipmasternumber;
        }

        public void setShipmasternumber(String shipmasternumber) {
            this.shipmasternumber = shipmasternumber;
        }

        public String getDafutype() {
            return dafutype;
        }

        public void setDafutype(String dafutype) {
            this.dafutype = dafutype;
        }

        public String getDafunumber() {
            return dafunumber;
        }

        public void setDafunumber(String dafunumber) {
            this.dafunumber = dafunumber;
        }

        public String getErfutype() {
            return erfutype;
        }

        public void setErfutype(String erfutype) {
            this.erfutype = erfutype;
        }

        public String getErfunumber() {
            return erfunumber;
        }

        public void setErfunumber(String erfunumber) {
            this.erfunumber = erfunumber;
        }

        public String getSanfutype() {
            return sanfutype;
        }

        public void setSanfutype(String sanfutype) {
            this.sanfutype = sanfutype;
        }

        public String getSanfunumber() {
            return sanfunumber;
        }

        public void setSanfunumber(String sanfunumber) {
            this.sanfunumber = sanfunumber;
        }

        public String getDrivertype() {
            return drivertype;
        }

        public void setDrivertype(String drivertype) {
            this.drivertype = drivertype;
        }

        public String getDrivernumber() {
            return drivernumber;
        }

        public void setDrivernumber(String drivernumber) {
            this.drivernumber = drivernumber;
        }

        /**
         * chiefengineertype and chiefengineernumber follow the same unlinked pairing as the fields
         * above and below them.
         */
        public String getChiefengineertype() {
            return chiefengineertype;
        }

        public void setChiefengineertype(String chiefengineertype) {
            this.chiefengineertype = chiefengineertype;
        }

        public String getChiefengineernumber() {
            return chiefengineernumber;
        }

        public void setChiefengineernumber(String chiefengineernumber) {
            this.chiefengineernumber = chiefengineernumber;
        }

        public String getDaluntype() {
            return daluntype;
        }

        public void setDaluntype(String daluntype) {
            this.daluntype = daluntype;
        }

        public String getDalunnumber() {
            return dalunnumber;
        }

        public void setDalunnumber(String dalunnumber) {
            this.dalunnumber = dalunnumber;
        }

        public String getErluntype() {
            return erluntype;
        }

        public void setErluntype(String erluntype) {
            this.erluntype = erluntype;
        }

        public String getErlunnumber() {
            return erlunnumber;
        }

        public void setErlunnumber(String erlunnumber) {
            this.erlunnumber = erlunnumber;
        }

        public String getSanluntype() {
            return sanluntype;
        }

        public void setSanluntype(String sanluntype) {
            this.sanluntype = sanluntype;
        }

        public String getSanlunnumber() {
            return sanlunnumber;
        }

        public void setSanlunnumber(String sanlunnumber) {
            this.sanlunnumber = sanlunnumber;
        }

        public String getEngineertype() {
            return engineertype;
        }

        public void setEngineertype(String engineertype) {
            this.engineertype = engineertype;
        }

        public String getEngineernumber() {
            return engineernumber;
        }

        /**
         * Like every setter here it overwrites the field without checking the old or new value, so
         * calling it twice keeps only the last value.
         */
        public void setEngineernumber(String engineernumber) {
            this.engineernumber = engineernumber;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getPhoto() {
            return photo;
        }

        /**
         * Stores the reference as given; passing null clears any earlier photo value.
         */
        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
