/*
 * Adds one operation with an empty default body, so implementers need not override it.
 */
package com.zennomex.pt.shipmaster.mvp.model

interface ModelSeetPayPwd : Model {

    fun seetPayPwd() {

    }

}
