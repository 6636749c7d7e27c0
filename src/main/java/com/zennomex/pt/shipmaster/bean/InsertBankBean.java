/*
 * Six-field text request body; AddCardActivity fills uid and mobile from shared preferences, name,
 * number and cardname from its text fields, and type with "1".
 */
package com.zennomex.pt.shipmaster.bean;

/** Request body for adding a bank card. */
public class InsertBankBean {

    private String uid;
    private String name;
    /**
     * Kept as text so leading zeros and long card numbers are not altered.
     */
    private String number;
    /**
     * A String here, while BlankListBean reads card type back as an int.
     */
    private String type;
    private String cardname;
    private String mobile;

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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCardname() {
        return cardname;
    }

    public void setCardname(String cardname) {
        this.cardname = cardname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
