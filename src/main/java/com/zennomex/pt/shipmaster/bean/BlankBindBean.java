package com.zennomex.pt.shipmaster.bean;

/** Posted when the pay password for unbinding a card is right. */
public class BlankBindBean {
}
