/*
 * Empty type with no fields; it carries no data, only its class.
 */
package com.zennomex.pt.shipmaster.dialog;

public class AgreBean {
}
