/*
 * Hosts a two-tab screen that shows either MessageFragment or HuoDongFragment in the R.id.fragment
 * container, with a back button, a title logo and a right-hand icon that opens KeFuActivity.
 * initData reads the "from" extra to pick the starting tab, then wires both tab labels to swap the
 * highlight colour, the underline visibility and the fragment together. The activity is an
 * EventBus subscriber from initData until onDestroy, and it finishes itself when a MessType event
 * arrives. It plugs into BaseMvpActivity by returning ImplAction, ActionPresnter and itself as
 * model, presenter and view.
 */
package com.zennomex.pt.shipmaster.act

import android.content.Intent
import android.support.v4.content.ContextCompat
import android.view.View
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.eventBusBean.MessType
import com.zennomex.pt.shipmaster.fragment.HuoDongFragment
import com.zennomex.pt.shipmaster.fragment.MessageFragment
import com.zennomex.pt.shipmaster.mvp.model.ImplAction
import com.zennomex.pt.shipmaster.mvp.model.ModelAction
import com.zennomex.pt.shipmaster.mvp.p.ActionPresnter
import com.zennomex.pt.shipmaster.mvp.view.ViewActionCenter
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_action_center.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ActionCenterActivity: BaseMvpActivity<ModelAction,ViewActionCenter,ActionPresnter>(),ViewActionCenter{
    override fun getActionCenter(result: SendBean) {

    }


    override fun showToast(info: String) {

    }

    override fun createModel(): ModelAction? {
        return  ImplAction()
    }

    /**
     * The activity implements ViewActionCenter, so it returns itself as the view.
     */
    override fun createView(): ViewActionCenter? {
        return this
    }

    override fun showProgress() {

    }

    /**
     * Nullable because getStringExtra returns null when the extra is absent; it is only read in
     * initData to choose the first tab.
     */
    private var from: String?=""

    override fun getLayoutId(): Int {
        return R.layout.activity_action_center
    }

    override fun initData() {
        iv_title?.visibility=View.VISIBLE
        viewLeft?.setOnClickListener { finish() }

        iv_titlr?.setBackgroundResource(R.mipmap.shoulogo)
        iv_right?.setBackgroundResource(R.mipmap.kefu)

        // EventBus throws if the same subscriber registers twice, so the isRegistered check keeps
        // a repeated initData call from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//加入EventBus订阅者
        }

        iv_right?.setOnClickListener {
            startActivity(Intent(this,KeFuActivity::class.java))
        }

        // Only the exact string "1" opens the message tab. Null, "" or any other value falls to
        // the else branch, which swaps the fragment but leaves the tab colours and underlines
        // untouched.
        from=intent.getStringExtra("from")
        if (from=="1"){
            tv_message?.setTextColor(ContextCompat.getColor(this,R.color.lan))
            view_message?.visibility= View.VISIBLE
            tv_huodong?.setTextColor(ContextCompat.getColor(this,R.color.color_666))
            view_huodong?.visibility= View.INVISIBLE


            // replace removes whatever fragment the container holds before adding the new one, so
            // only one tab's content is shown at a time.
            supportFragmentManager.beginTransaction().replace(R.id.fragment,MessageFragment()).commit()
        }else{
            supportFragmentManager.beginTransaction().replace(R.id.fragment,HuoDongFragment()).commit()

        }

        // Each tap builds a fresh fragment, even when that tab is already showing, so its content
        // starts over.
        tv_huodong?.setOnClickListener {
            tv_huodong?.setTextColor(ContextCompat.getColor(this,R.color.lan))
            view_huodong?.visibility= View.VISIBLE
            tv_message?.setTextColor(ContextCompat.getColor(this,R.color.color_666))
            view_message?.visibility= View.INVISIBLE

            supportFragmentManager.beginTransaction().replace(R.id.fragment,HuoDongFragment()).commit()
        }
        tv_message?.setOnClickListener {
            tv_message?.setTextColor(ContextCompat.getColor(this,R.color.lan))
            view_message?.visibility= View.VISIBLE
            tv_huodong?.setTextColor(ContextCompat.getColor(this,R.color.color_666))
            view_huodong?.visibility= View.INVISIBLE

            supportFragmentManager.beginTransaction().replace(R.id.fragment,MessageFragment()).commit()
        }
    }

    override fun createPresenter(): ActionPresnter? {
        return ActionPresnter()
    }

    override fun onResume() {
        super.onResume()



    }

    override fun onPause() {
        super.onPause()

    }
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initData so the finished activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);//关闭EventBus订阅者

    }

    /**
     * MAIN delivers on the UI thread, where finish() may be called. Any posted MessType closes
     * this screen whatever its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBea(finish: MessType) {
        finish()

    }
}
