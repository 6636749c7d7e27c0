/*
 * Declares one operation that takes no arguments and returns nothing, which implementers must
 * supply.
 */
package com.zennomex.pt.shipmaster.mvp.model

interface ModelSeet :Model{
    fun  moreseet()
}
