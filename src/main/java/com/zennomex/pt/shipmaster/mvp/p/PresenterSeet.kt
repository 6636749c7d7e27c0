/*
 * Pairs ModelSeet with ViewMoreSeet without making requests, so onViewDestroy has nothing to
 * release.
 */
package com.zennomex.pt.shipmaster.mvp.p

import com.zennomex.pt.shipmaster.mvp.model.ModelSeet
import com.zennomex.pt.shipmaster.mvp.view.ViewMoreSeet
import com.zennomex.pt.transport.mvp.base.BasePresenter

class PresenterSeet : BasePresenter<ModelSeet, ViewMoreSeet>(){

    override fun onViewDestroy() {

    }
}
