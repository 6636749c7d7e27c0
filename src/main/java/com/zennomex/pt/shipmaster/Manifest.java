/*
 * Holds custom permission names as string constants in the nested permission class, so code refers
 * to each one by field name; the values are fixed at compile time.
 */
package com.zennomex.pt.shipmaster;

public final class Manifest {

    /**
     * Permission
     */
    public static final class permission {
        public static final String MESSAGE =  "com.zennomex.pt.shipmaster.push.permission.MESSAGE";
        public static final String JPUSH_MESSAGE = "com.zennomex.pt.shipmaster.permission.JPUSH_MESSAGE";
        public static final String RECEIVE = "com.zennomex.pt.shipmaster.permission.techain.RECEIVE";
        public static final String C2D_MESSAGE = "com.zennomex.pt.shipmaster.permission.C2D_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.zennomex.pt.shipmaster.permission.MIPUSH_RECEIVE";
    }


}
