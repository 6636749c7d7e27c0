/*
 * Has no fields or methods, so only the class itself carries any meaning.
 */
package com.zennomex.pt.shipmaster.eventBusBean;

public class ReshBean {
}
