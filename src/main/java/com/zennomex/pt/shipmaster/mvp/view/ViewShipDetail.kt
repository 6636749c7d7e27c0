/*
 * Extends View with one method, getShipDetails, which receives a ShipDetails result.
 */
package com.zennomex.pt.shipmaster.mvp.view

import com.zennomex.pt.shipmaster.bean.ShipDetails
import com.zennomex.pt.transport.mvp.view.View

interface ViewShipDetail : View {
    fun getShipDetails(result: ShipDetails)
}
