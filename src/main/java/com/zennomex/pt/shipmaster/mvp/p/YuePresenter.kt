/*
 * Binds ModelYue to YueView through BasePresenter; it starts no requests, so onViewDestroy has
 * nothing to release.
 */
package com.zennomex.pt.shipmaster.mvp.p

import com.zennomex.pt.shipmaster.mvp.YueView
import com.zennomex.pt.shipmaster.mvp.model.ModelYue
import com.zennomex.pt.transport.mvp.base.BasePresenter

class YuePresenter : BasePresenter<ModelYue, YueView>() {
    override fun onViewDestroy() {

    }
}
