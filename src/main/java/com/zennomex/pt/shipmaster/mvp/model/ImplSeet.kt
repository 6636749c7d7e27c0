/*
 * Implements ModelSeet, but moreseet has an empty body and does nothing.
 */
package com.zennomex.pt.shipmaster.mvp.model

class ImplSeet :ModelSeet{
    override fun moreseet() {

    }
}
