/*
 * Pairs ModelAddLog with ViewAddLog through BasePresenter. It starts no subscription, so
 * onViewDestroy has nothing to release.
 */
package com.zennomex.pt.shipmaster.mvp.p

import com.zennomex.pt.shipmaster.mvp.model.ModelAddLog
import com.zennomex.pt.shipmaster.mvp.view.ViewAddLog
import com.zennomex.pt.transport.mvp.base.BasePresenter

class PresenterAddLog : BasePresenter<ModelAddLog, ViewAddLog>() {

    override fun onViewDestroy() {

    }

}
