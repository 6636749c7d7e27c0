/*
 * Flat request body describing one boat: identifiers, dimensions, type fields and a set of photo
 * strings, each with a plain getter and setter. Every field is a String, including the
 * measurements and tonnage, so values travel as text and nothing here parses, validates or
 * converts units. The class holds no logic; any rule about which fields are required, or whether
 * id marks an update, lies outside this class.
 */
package com.zennomex.pt.shipmaster.bean;

/** Request body for adding or updating a boat. */
public class BoatInfoBean {

    private String id;
    /**
     * uid and mobile are plain text here; nothing in the class ties them to a stored session.
     */
    private String uid;
    private String ais;
    private String boatno;
    private String closuretype;
    /**
     * JYtwoBean.ResultBean carries a field named deep rather than depth next to the same length
     * and width names, so copying between the two needs an explicit assignment.
     */
    private String depth;
    /**
     * Text, not a number: "12.5" and "12.50" are different values to this class, and an empty
     * string is accepted.
     */
    private String length;
    private String width;
    private String memo;
    private String mmsi;
    private String mobile;
    /**
     * Photo fields are bare strings with no format check; an unset one stays null.
     */
    private String sphoto;
    private String testphoto;
    private String nphoto;
    private String ophoto;
    private String tradphoto;
    private String name;
    private String nid;
    private String oid;
    private String sid;
    private String testingid;
    private String tradingid;
    private String testing2id;
    /**
     * Three fixed slots rather than a list, so at most three extra pictures fit and unused slots
     * stay null.
     */
    private String photo1;
    private String photo2;
    private String photo3;
    /**
     * shiptype, type and closuretype are three separate free-text fields; setting one never
     * affects another.
     */
    private String shiptype;
    /**
     * Also a String, so any unit suffix or formatting the caller includes is sent unchanged.
     */
    private String tonnage;
    private String type;
    /**
     * Same name as the identifier in the recognition results of ChuanBoInfo, JianyanBean and
     * JYtwoBean, but no code here links them.
     */
    private String identifier;
    private String testing2photo;

    /**
     * Accessors neither copy, trim nor check for null: a setter given null stores null and the
     * getter hands it back.
     */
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

    public String getAis() {
        return ais;
    }

    public void setAis(String ais) {
        this.ais = ais;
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

    public String getDepth() {
        return depth;
    }

    public void setDepth(String depth) {
        this.depth = depth;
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

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMmsi() {
        return mmsi;
    }

    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSphoto() {
        return sphoto;
    }

    public void setSphoto(String sphoto) {
        this.sphoto = sphoto;
    }

    public String getTestphoto() {
        return testphoto;
    }

    public void setTestphoto(String testphoto) {
        this.testphoto = testphoto;
    }

    public String getNphoto() {
        return nphoto;
    }

    public void setNphoto(String nphoto) {
        this.nphoto = nphoto;
    }

    public String getOphoto() {
        return ophoto;
    }

    public void setOphoto(String ophoto) {
        this.ophoto = ophoto;
    }

    public String getTradphoto() {
        return tradphoto;
    }

    public void setTradphoto(String tradphoto) {
        this.tradphoto = tradphoto;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getTestingid() {
        return testingid;
    }

    public void setTestingid(String testingid) {
        this.testingid = testingid;
    }

    public String getTradingid() {
        return tradingid;
    }

    public void setTradingid(String tradingid) {
        this.tradingid = tradingid;
    }

    public String getTesting2id() {
        return testing2id;
    }

    public void setTesting2id(String testing2id) {
        this.testing2id = testing2id;
    }

    public String getPhoto1() {
        return photo1;
    }

    public void setPhoto1(String photo1) {
        this.photo1 = photo1;
    }

    public String getPhoto2() {
        return photo2;
    }

    public void setPhoto2(String photo2) {
        this.photo2 = photo2;
    }

    public String getPhoto3() {
        return photo3;
    }

    public void setPhoto3(String photo3) {
        this.photo3 = photo3;
    }

    public String getShiptype() {
        return shiptype;
    }

    public void setShiptype(String shiptype) {
        this.shiptype = shiptype;
    }

    public String getTonnage() {
        return tonnage;
    }

    public void setTonnage(String tonnage) {
        this.tonnage = tonnage;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getTesting2photo() {
        return testing2photo;
    }

    public void setTesting2photo(String testing2photo) {
        this.testing2photo = testing2photo;
    }
}
