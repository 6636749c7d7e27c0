/*
 * Declares an empty public class: instances hold no fields and expose only the methods inherited
 * from Object.
 */
package com.zennomex.pt.shipmaster.bean;

public class ShipDetailsBean {

}
