/*
 * Fetches ship details by forwarding the id to getByUid, returning null when ApiClient's instance
 * or getApi() is null.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.ShipDetails
import com.zennomex.pt.transport.mvp.ApiClient

import io.reactivex.Observable

class ImplShipDetails : ModelShipDetails {
    override fun getShipDetails(id: String): Observable<ShipDetails>? {
        return ApiClient().instance?.getApi()?.getByUid(id)
    }
}
