package com.zennomex.pt.shipmaster.eventBusBean;

public class RedFrom {
    private String s;

    public RedFrom(String s) {
        this.s = s;
    }

    public String getS() {
        return s;
    }
}
