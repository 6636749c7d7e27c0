/*
 * Request body of four text fields, set through plain setters and sent as they are.
 */
package com.zennomex.pt.shipmaster.bean;

/** Request body for feedback. */
public class Feedback {

    private String uid;
    /**
     * Free text with no length or emptiness check here.
     */
    private String matter;
    private String mobile;
    /**
     * A single String, so one attachment per feedback; an unset photo stays null.
     */
    private String photo;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMatter() {
        return matter;
    }

    public void setMatter(String matter) {
        this.matter = matter;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
