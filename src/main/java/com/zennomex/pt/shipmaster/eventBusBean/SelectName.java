/*
 * Holds one name string, set in the constructor and returned by getName.
 */
package com.zennomex.pt.shipmaster.eventBusBean;

public class SelectName {
    private String name;

    public SelectName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
