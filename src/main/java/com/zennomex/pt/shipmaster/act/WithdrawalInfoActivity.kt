/*
 * Shows the user's withdrawal history in a list. initData builds the adapter over the mutable list
 * field and turns off pull refresh and load more. onResume asks the presenter for records by
 * stored id, and getData hands the returned list to the adapter when the code is "0". The progress
 * and toast callbacks are empty, so failures show nothing.
 */
package com.zennomex.pt.shipmaster.act

import android.support.v7.widget.LinearLayoutManager
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.adapter.TiXianRecyclerAdapter
import com.zennomex.pt.shipmaster.bean.TiXianListBean
import com.zennomex.pt.shipmaster.mvp.model.ImplTixianInfo
import com.zennomex.pt.shipmaster.mvp.model.ModelTixianInfo
import com.zennomex.pt.shipmaster.mvp.p.PresenterTixianInfo
import com.zennomex.pt.shipmaster.mvp.view.ViewTiXianInfo
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_tixian_info.*

class WithdrawalInfoActivity : BaseMvpActivity<ModelTixianInfo, ViewTiXianInfo, PresenterTixianInfo>(), ViewTiXianInfo {
    override fun showProgress() {
    }

    override fun showToast(info: String) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tixian_info
    }

    override fun createModel(): ModelTixianInfo? {
        return ImplTixianInfo()
    }

    override fun createView(): ViewTiXianInfo? {
        return this
    }

    override fun createPresenter(): PresenterTixianInfo? {
        return PresenterTixianInfo()
    }

    override fun getData(result: TiXianListBean) {
        // Only code "0" updates the list. Any other code leaves the previously shown records in
        // place.
        if (result.code == "0") {
            mResult = result.result
            adapter?.setList(mResult)
        }
    }

    private var adapter: TiXianRecyclerAdapter? = null

    // Starts as an empty list so the adapter built in initData has data before the first response.
    // getData replaces this reference with the server's list rather than filling it.
    private var mResult: MutableList<TiXianListBean.ResultBean>? = mutableListOf()
    override fun initData() {
        viewLeft?.setOnClickListener {
            finish()
        }
        tv_title?.text = "提现明细"
        var linearLayoutManager = LinearLayoutManager(this@WithdrawalInfoActivity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mrecyclerview?.layoutManager = linearLayoutManager
        mrecyclerview?.isLoadingMoreEnabled = false
        mrecyclerview?.isPullRefreshEnabled = false
        adapter = TiXianRecyclerAdapter(this@WithdrawalInfoActivity, mResult)
        mrecyclerview?.adapter = adapter
        // With both refresh and load more disabled, this listener only ends a refresh at once if
        // one is ever triggered.
        mrecyclerview?.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                mrecyclerview?.refreshComplete()
            }

            override fun onLoadMore() {
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the history is fetched again each time the screen returns. A
        // missing preferences helper turns the id into the text "null".
        presenter?.commitTiXian("" + spHelper?.getSharedPreference(KeyUitls.id, ""))
    }

}
