/*
 * Shows the user's bank cards in a list, loaded through the presenter on every resume and
 * delivered back to resultBack, which fills the adapter and shows the add row only when there are
 * no cards. Tapping a card opens BlankBindActivity with that card's id. Tapping the add row either
 * sends the user to set a pay password first or opens AddpayPwdDialog with "-1". The activity
 * listens on EventBus for PayPwdBean messages from that flow, registering in initData and
 * unregistering in onDestroy.
 */
package com.zennomex.pt.shipmaster.act

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.Toast
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.adapter.BackItemAdapter
import com.zennomex.pt.shipmaster.bean.BlankListBean
import com.zennomex.pt.shipmaster.config.Interface.OnItemClickLitener
import com.zennomex.pt.shipmaster.dialog.AddpayPwdDialog
import com.zennomex.pt.shipmaster.eventBusBean.PayPwdBean
import com.zennomex.pt.shipmaster.mvp.model.ImplBlank
import com.zennomex.pt.shipmaster.mvp.model.ModelBlank
import com.zennomex.pt.shipmaster.mvp.p.PresenterBlank
import com.zennomex.pt.shipmaster.mvp.view.ViewBlank
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_blank.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

class BlankActivity : BaseMvpActivity<ModelBlank, ViewBlank, PresenterBlank>(), ViewBlank {
    /**
     * Handles the card-list response. The progress dialog is dismissed first whatever the code.
     * Only code "0" replaces the list, so an error leaves the previously shown cards in place.
     */
    override fun resultBack(result: BlankListBean) {
        if (dialog != null) {
            dialog!!.dismiss()
        }
        when (result.code) {
            "0" -> {
                mresult = result.result
                adapter?.setList(mresult)
                // The add row is hidden whenever at least one card exists: 2 cards gives GONE, 0
                // cards gives VISIBLE.
                if (mresult!!.size > 0) {
                    ll_add.visibility = View.GONE
                } else {
                    ll_add.visibility = View.VISIBLE
                }
            }
            else -> {
                val toa = Toast.makeText(this, result.msg, Toast.LENGTH_SHORT)
                toa.show()
            }
        }
    }

    private var adapter: BackItemAdapter? = null
    /**
     * Starts empty so the adapter built in initData already has a list before the first response
     * arrives.
     */
    private var mresult: MutableList<BlankListBean.ResultBean>? = ArrayList()

    override fun showToast(info: String) {
        if (dialog != null) {
            dialog!!.dismiss()
        }
        val toa = Toast.makeText(this, info, Toast.LENGTH_SHORT)
        toa.show()
    }

    override fun showProgress() {
        if (dialog != null) {
            dialog!!.show()
        }
    }

    override fun initData() {
        tv_title.text = "银行卡管理"
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Concatenating with "" turns a missing preference (null) into the text "null", which is
        // why the click check below also tests for "null".
        strPayPwd = "" + getSpHelper()?.getSharedPreference(KeyUitls.paypasswd, "")
        iv_right.setBackgroundResource(R.mipmap.kefu)
        viewLeft.setOnClickListener {
            finish()
        }
        viewRight?.setOnClickListener {
            startActivity(Intent(this, KeFuActivity::class.java))
        }
        adapter = BackItemAdapter(this, mresult)
        val manager = LinearLayoutManager(this)
        adapter?.setItemClickListener(object : OnItemClickLitener {
            override fun onItemClick(itemView: View?, position: Int) {
                // The list position runs one ahead of the data index, so position 1 opens
                // mresult[0] and its id is passed as the "id" extra.
                startActivity<BlankBindActivity>("id" to "" + mresult?.get(position - 1)?.id)
            }

            override fun onItemLongClick(itemView: View?, position: Int) {

            }

        })
        recyview?.setLoadingMoreEnabled(false)
        recyview?.setPullRefreshEnabled(false)
        recyview?.layoutManager = manager
        recyview?.adapter = adapter
        ll_add?.setOnClickListener {
            strPayPwd = "" + getSpHelper()?.getSharedPreference(KeyUitls.paypasswd, "")
            // An empty, null or "null" pay password means one must be set first, so
            // SeetPayPwdActivity is opened with "from" = "1". The preference is reread on each tap
            // because a password may have been set since initData.
            if (strPayPwd?.equals("") == true || strPayPwd == null || strPayPwd == "null") {
                val intent = Intent(this, SeetPayPwdActivity::class.java)
                intent.putExtra("from", "1")
                startActivity(intent)
            } else {
                // Passes "-1" in the slot where BlankBindActivity passes a card id, as no card is
                // chosen when adding.
                AddpayPwdDialog(this, R.style.MyDialogStyle, "-1").show()
            }
        }
    }

    override fun createModel(): ModelBlank? {
        return ImplBlank()
    }

    override fun createView(): ViewBlank? {
        return this
    }

    override fun createPresenter(): PresenterBlank? {
        return PresenterBlank()
    }

    override fun onResume() {
        super.onResume()
        if (presenter != null) {
            // Reloads on every resume, so the list is current after returning from adding or
            // unbinding a card. The user id comes from shared preferences, and a missing one is
            // sent as "null".
            presenter!!.getBlank("" + getSpHelper()?.getSharedPreference(KeyUitls.id, ""))
        }
        strPayPwd = "" + getSpHelper()?.getSharedPreference(KeyUitls.paypasswd, "")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private var strPayPwd: String? = ""
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBean(payPwdBean: PayPwdBean) {
        // A verified pay password leads on to adding a card; any other message is shown.
        if (payPwdBean.mess == "验证成功") {
            startActivity(Intent(this, AddCardActivity::class.java))
        } else {
            Toast.makeText(this, payPwdBean.mess, Toast.LENGTH_LONG).show()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_blank
    }
}
