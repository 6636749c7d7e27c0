/*
 * Pairs ModelLogBook with LogBookView through BasePresenter. It starts no subscription, so
 * onViewDestroy has nothing to release.
 */
package com.zennomex.pt.shipmaster.mvp.p

import com.zennomex.pt.shipmaster.mvp.model.ModelLogBook
import com.zennomex.pt.shipmaster.mvp.view.LogBookView
import com.zennomex.pt.transport.mvp.base.BasePresenter

class LogBookPresenter : BasePresenter<ModelLogBook, LogBookView>() {

    override fun onViewDestroy() {

    }

}
