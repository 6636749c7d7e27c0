package com.zennomex.pt.shipmaster.eventBusBean;

public class DelectOrder {
    private String str;

    public DelectOrder(String str) {
        this.str = str;
    }

    public String getStr() {
        return str;
    }
}
