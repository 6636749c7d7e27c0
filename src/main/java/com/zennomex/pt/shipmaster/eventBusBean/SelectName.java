package com.zennomex.pt.shipmaster.eventBusBean;

public class SelectName {
    private String s;

    public SelectName(String s) {
        this.s = s;
    }

    public String getS() {
        return s;
    }
}
