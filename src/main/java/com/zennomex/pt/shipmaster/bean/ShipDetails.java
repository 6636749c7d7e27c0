/*
 * Carries the boat details reply: the outer object holds the code, the message and one nested
 * ResultBean with the boat's record. The record keeps names, numbers and measurements as Strings,
 * so no number parsing happens here, and it has ten photo fields beside six int ids. Nothing is
 * validated or defaulted beyond Java's own defaults; each getter returns whatever its setter last
 * stored.
 */
package com.zennomex.pt.shipmaster.bean;

/** Boat details response. */
public class ShipDetails {

    private String code;
    private String msg;
    /**
     * Null until set, and getResult returns it as is, so code reading boat fields has to check it
     * for null first.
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
     * Static, so a record can be created on its own without an enclosing ShipDetails instance.
     */
    public static class ResultBean {

        /**
         * id and uid are Strings here, unlike the six int ids further down, so the two groups
         * cannot be compared without conversion.
         */
        private String id;
        private String uid;
        private String name;
        private String boatno;
        private String identifier;
        /**
         * tonnage, length, width and depth are kept as text; any arithmetic on them needs parsing
         * by the caller, and a non-numeric value passes through unchecked.
         */
        private String tonnage;
        private String ais;
        private String length;
        private String width;
        private String depth;
        /**
         * closuretype and shiptype are free text here; no list of allowed values is enforced.
         */
        private String closuretype;
        private String shiptype;
        /**
         * First of ten photo fields, all Strings; nothing here checks their form or whether they
         * are empty.
         */
        private String photo2;
        private String photo3;
        private String ophoto;
        private String testphoto;
        private String tradphoto;
        private String nphoto;
        private String sphoto;
        private String testing2photo;
        /**
         * The six int ids read 0 until set, so a 0 cannot be told apart from a value that was
         * never stored.
         */
        private int nid;
        private int oid;
        private int sid;
        private int tradingid;
        private int testingid;
        private int testing2id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBoatno() {
            return boatno;
        }

        public void setBoatno(String boatno) {
            this.boatno = boatno;
        }

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public String getTonnage() {
            return tonnage;
        }

        /**
         * Stores the text as given, with no unit or number check.
         */
        public void setTonnage(String tonnage) {
            this.tonnage = tonnage;
        }

        public String getAis() {
            return ais;
        }

        public void setAis(String ais) {
            this.ais = ais;
        }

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

        public String getClosuretype() {
            return closuretype;
        }

        public void setClosuretype(String closuretype) {
            this.closuretype = closuretype;
        }

        public String getShiptype() {
            return shiptype;
        }

        public void setShiptype(String shiptype) {
            this.shiptype = shiptype;
        }

        public String getPhoto2() {
            return photo2;
        }

        /**
         * The photo setters store any String, including null or an empty one.
         */
        public void setPhoto2(String photo2) {
            this.photo2 = photo2;
        }

        public String getPhoto3() {
            return photo3;
        }

        public void setPhoto3(String photo3) {
            this.photo3 = photo3;
        }

        public String getOphoto() {
            return ophoto;
        }

        public void setOphoto(String ophoto) {
            this.ophoto = ophoto;
        }

        public String getTestphoto() {
            return testphoto;
        }

        public void setTestphoto(String testphoto) {
            this.testphoto = testphoto;
        }

        public String getTradphoto() {
            return tradphoto;
        }

        public void setTradphoto(String tradphoto) {
            this.tradphoto = tradphoto;
        }

        public String getNphoto() {
            return nphoto;
        }

        public void setNphoto(String nphoto) {
            this.nphoto = nphoto;
        }

        public String getSphoto() {
            return sphoto;
        }

        public void setSphoto(String sphoto) {
            this.sphoto = sphoto;
        }

        public String getTesting2photo() {
            return testing2photo;
        }

        public void setTesting2photo(String testing2photo) {
            this.testing2photo = testing2photo;
        }

        /**
         * Returns the primitive value, so it is never null; an unset id gives 0.
         */
        public int getNid() {
            return nid;
        }

        public void setNid(int nid) {
            this.nid = nid;
        }

        public int getOid() {
            return oid;
        }

        public void setOid(int oid) {
            this.oid = oid;
        }

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public int getTradingid() {
            return tradingid;
        }

        /**
         * Takes an int, so a caller holding the id as text must convert it before calling.
         */
        public void setTradingid(int tradingid) {
            this.tradingid = tradingid;
        }

        public int getTestingid() {
            return testingid;
        }

        public void setTestingid(int testingid) {
            this.testingid = testingid;
        }

        public int getTesting2id() {
            return testing2id;
        }

        public void setTesting2id(int testing2id) {
            this.testing2id = testing2id;
        }
    }
}
