/*
 * Loads the user's coupons from the server and shows either a list or an empty-state layout.
 * initData wires the title, the back button and the right-hand icon, and attaches the adapter to
 * the list using the shared mResult list. onResume refetches every time the screen returns to the
 * foreground. It builds the request on an IO coroutine, then enqueues it from the main thread, and
 * the callbacks dismiss the dialog and update the views and adapter.
 */
package com.zennomex.pt.shipmaster.act

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.adapter.YouHuiRecyclerAdapter
import com.zennomex.pt.shipmaster.bean.YouHuiListBean
import com.zennomex.pt.shipmaster.mvp.base.BaseActivity
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.ApiClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.anko.startActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DiscountActivity : BaseActivity() {

    /**
     * Created once in initData; the success branch in onResume passes it each new result list
     * through setList.
     */
    var adapter: YouHuiRecyclerAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_discount
    }

    /**
     * Starts as an empty list so the adapter has data before the first response; it is replaced by
     * the response's result when the code is "0".
     */
    var mResult: MutableList<YouHuiListBean.ResultBean>? = ArrayList()

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "优惠券"
        findViewById<FrameLayout>(R.id.viewLeft)?.setOnClickListener {
            finish()
        }
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        // The XRecyclerView is looked up by id at each use; pull-refresh and load-more are turned
        // off because reloading happens only in onResume.
        findViewById<XRecyclerView>(R.id.recyview)?.layoutManager = manager
        adapter = YouHuiRecyclerAdapter(this, mResult)
        findViewById<XRecyclerView>(R.id.recyview)?.adapter = adapter
        findViewById<XRecyclerView>(R.id.recyview)?.isLoadingMoreEnabled = false
        findViewById<XRecyclerView>(R.id.recyview)?.isPullRefreshEnabled = false
        findViewById<ImageView>(R.id.iv_right).setBackgroundResource(R.mipmap.kefu)
        findViewById<ImageView>(R.id.iv_right).setOnClickListener {
            startActivity<KeFuActivity>()
        }
    }

    /**
     * Runs on every return to the screen, so the coupon list is reloaded each time, not only when
     * the screen is created.
     */
    override fun onResume() {
        super.onResume()

        dialog?.show()
        GlobalScope.launch(Dispatchers.IO) {
            // If the client or its api is null, call stays null and nothing is enqueued, so the
            // dialog shown above is never dismissed.
            val instance = ApiClient().getInstance()

            val defaultApi = instance?.getApi()
            val call = if (instance != null && defaultApi != null) {
                // The user id is read from shared preferences with an empty default; the "" prefix
                // makes the argument a String, so a null read becomes "null".
                defaultApi.getCoupon("" + spHelper?.getSharedPreference(KeyUitls.id, ""))
            } else {
                null
            }
            // With Retrofit on Android, enqueue runs the request in the background and delivers
            // the callbacks on the main thread, so they can touch views.
            withContext(Dispatchers.Main) {
                call?.enqueue(object : Callback<YouHuiListBean> {
                    override fun onFailure(call: Call<YouHuiListBean>, t: Throwable) {
                        dialog?.dismiss()
                        Toast.makeText(this@DiscountActivity, "" + t.toString(), Toast.LENGTH_SHORT).show()
                    }

                    override fun onResponse(call: Call<YouHuiListBean>, response: Response<YouHuiListBean>) {
                        dialog?.dismiss()
                        // Only code "0" changes the screen; any other code, or a missing body,
                        // just dismisses the dialog.
                        when (response.body()?.code) {
                            //请求成功
                            "0" -> {
                                mResult = response.body()?.result
                                // A non-empty result shows the list and hides ll_kongbai; an empty
                                // result shows ll_kongbai and hides the list.
                                if (mResult!!.size > 0) {
                                    findViewById<LinearLayout>(R.id.ll_kongbai).visibility = View.GONE
                                    findViewById<XRecyclerView>(R.id.recyview)?.visibility = View.VISIBLE
                                } else {
                                    findViewById<LinearLayout>(R.id.ll_kongbai).visibility = View.VISIBLE
                                    findViewById<XRecyclerView>(R.id.recyview)?.visibility = View.GONE
                                }


                                adapter?.setList(mResult)
                            }
                        }
                    }

                })
            }
        }



    }
}
