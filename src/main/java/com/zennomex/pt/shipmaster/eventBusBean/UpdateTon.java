package com.zennomex.pt.shipmaster.eventBusBean;

public class UpdateTon {
    private String s;

    public UpdateTon(String s) {
        this.s = s;
    }

    public String getS() {
        return s;
    }
}
