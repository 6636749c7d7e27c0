/*
 * Declares one request keyed by id that returns a nullable Observable of ShipDetails.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.ShipDetails

import io.reactivex.Observable

interface ModelShipDetails :Model{
    fun getShipDetails( id :String):Observable<ShipDetails>?
}
