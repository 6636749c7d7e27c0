/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.zennomex.pt.shipmaster.bean;

public class MyMessBean {
}
