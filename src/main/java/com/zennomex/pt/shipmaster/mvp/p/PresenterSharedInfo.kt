/*
 * Pairs ModelShared with ViewShared without making any requests, so onViewDestroy has nothing to
 * dispose.
 */
package com.zennomex.pt.shipmaster.mvp.p

import com.zennomex.pt.shipmaster.mvp.model.ModelShared
import com.zennomex.pt.shipmaster.mvp.view.ViewShared
import com.zennomex.pt.transport.mvp.base.BasePresenter

class PresenterSharedInfo : BasePresenter<ModelShared, ViewShared>(){
    override fun onViewDestroy() {

    }
}
