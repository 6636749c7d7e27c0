/*
 * Carries one int pos from the constructor; getPos returns it as is, with no range check.
 */
package com.zennomex.pt.shipmaster.eventBusBean;

/** The bank card chosen in TixianDialog, by its row. */
public class TixianDialogBean {
    private int pos;

    public TixianDialogBean(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
