/*
 * An empty type with no fields, so only its class carries any meaning.
 */
package com.zennomex.pt.shipmaster.eventBusBean;

public class AddCardBean {
}
