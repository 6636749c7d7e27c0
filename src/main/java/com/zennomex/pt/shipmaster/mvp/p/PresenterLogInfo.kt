/*
 * Binds ModelLogInfo to ViewLogInfo with no requests of its own; onViewDestroy has nothing to
 * release.
 */
package com.zennomex.pt.shipmaster.mvp.p

import com.zennomex.pt.shipmaster.mvp.model.ModelLogInfo
import com.zennomex.pt.shipmaster.mvp.view.ViewLogInfo
import com.zennomex.pt.transport.mvp.base.BasePresenter

class PresenterLogInfo : BasePresenter<ModelLogInfo, ViewLogInfo>(){
    override fun onViewDestroy() {

    }
}
