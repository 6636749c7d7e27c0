/*
 * Carries one int pos from the constructor; getPos returns it as is, with no bounds check.
 */
package com.zennomex.pt.shipmaster.eventBusBean;

/** The grid position of the photo to delete. */
public class DelPic {
    private int pos;

    public DelPic(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
