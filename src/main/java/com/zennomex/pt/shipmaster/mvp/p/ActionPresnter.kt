/*
 * Pairs ModelAction with ViewActionCenter through BasePresenter. It starts no subscription, so
 * onViewDestroy has nothing to release.
 */
package com.zennomex.pt.shipmaster.mvp.p

import com.zennomex.pt.shipmaster.mvp.model.ModelAction
import com.zennomex.pt.shipmaster.mvp.view.ViewActionCenter
import com.zennomex.pt.transport.mvp.base.BasePresenter

class ActionPresnter : BasePresenter<ModelAction, ViewActionCenter>() {

    override fun onViewDestroy() {
    }

}
