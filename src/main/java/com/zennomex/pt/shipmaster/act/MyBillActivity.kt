/*
 * Shows the user's bills as a paged list and lets them narrow it to one year and month chosen in a
 * date dialog. initData sets up the header buttons, the adapter and the pull-to-refresh and
 * load-more listeners. Each fetch goes through the presenter with the stored id, a date filter
 * (empty while tv_date reads "全部时间") and the page number in pager. Responses arrive in getByList,
 * which replaces the list when pager is 1 and appends to it otherwise. Refresh, a date pick and
 * onResume set pager back to 1, and load more increments it.
 */
package com.zennomex.pt.shipmaster.act

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast

import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.adapter.BillItemAdapter
import com.zennomex.pt.shipmaster.bean.YunDanListBean
import com.zennomex.pt.shipmaster.config.Interface.OnItemClickLitener
import com.zennomex.pt.shipmaster.mvp.model.ImplMyBill
import com.zennomex.pt.shipmaster.mvp.model.ModelMyBill
import com.zennomex.pt.shipmaster.mvp.p.PresentMyBill
import com.zennomex.pt.shipmaster.mvp.view.ViewMyBill
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity

import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.android.synthetic.main.activity_my_bill.*
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

class MyBillActivity : BaseMvpActivity<ModelMyBill, ViewMyBill, PresentMyBill>(), ViewMyBill {
    /**
     * These three factories give BaseMvpActivity its model, view and presenter, and the activity
     * itself is returned as the ViewMyBill.
     */
    override fun createModel() = ImplMyBill()

    override fun createView() = this

    override fun createPresenter() = PresentMyBill()

    /**
     * Both the refresh and the load-more indicators are ended on every response, since either one
     * may have started the request.
     */
    override fun getByList(billList: YunDanListBean) {
        recyview?.refreshComplete()
        recyview?.loadMoreComplete()
        dialog?.dismiss()
        when (billList.code) {
            "0" -> {
                // Page 1 replaces the list. A later page appends, so 10 rows already shown plus a
                // page-2 result of 3 rows gives 13.
                if (pager == 1) {
                    mResult = billList.result
                    adapter?.setList(mResult)
                } else {
                    val result = billList.result
                    if (result.size > 0) {
                        mResult?.addAll(result)
                        adapter?.setList(mResult)
                    } else {
                        // An empty later page leaves the list unchanged and only shows a toast.
                        Toast.makeText(this@MyBillActivity, "没有数据了", Toast.LENGTH_SHORT).show()
                    }
                }
                // The empty-state label depends on the whole accumulated list, not on this page
                // alone.
                if (mResult!!.size > 0) {
                    tv_no_bill.visibility = View.GONE
                } else {
                    tv_no_bill.visibility = View.VISIBLE
                }
            }
            else -> {
                // Any code other than "0" shows the returned msg and leaves the list as it was.
                Toast.makeText(this@MyBillActivity, billList.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun showToast(info: String) {
        Toast.makeText(this@MyBillActivity, info, Toast.LENGTH_SHORT).show()
        // Dismissing here as well means a message also ends the progress dialog.
        dialog?.dismiss()
    }

    override fun showProgress() {
        dialog?.show()
    }


    private var calendar: Calendar? = null
    private var adapter: BillItemAdapter? = null
    /**
     * Holds the rows from all pages loaded so far. It is null until the first page-1 response and
     * is handed to the adapter through setList after each change.
     */
    private var mResult: MutableList<YunDanListBean.ResultBean>? = null
    override fun initData() {
        tv_title?.text = "我的账单"
        iv_right?.setBackgroundResource(R.mipmap.kefu)
        viewLeft?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        iv_right?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(this@MyBillActivity, KeFuActivity::class.java))
            }
        })

        //时间
        ll_time?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A new calendar is taken on each click, so the dialog opens on the current date.
                calendar = Calendar.getInstance(Locale.CHINA)
                showDatePickerDialog(this@MyBillActivity, 3, tv_date, calendar!!);

            }
        })
        val mylayoutManager = LinearLayoutManager(this@MyBillActivity)
        recyview.layoutManager = mylayoutManager
        // mResult is still null when the adapter is built, so rows reach it only through later
        // setList calls.
        adapter = BillItemAdapter(this@MyBillActivity, mResult)
        adapter?.setItemClickListener(object : OnItemClickLitener {
            override fun onItemLongClick(view: View?, pos: Int) {

            }

            override fun onItemClick(view: View?, pos: Int) {
                // The click position is lowered by one before it indexes mResult, so pos 1 selects
                // the first bill.
                val index = pos - 1
                // Posted as sticky so the event is kept for BillDetailsActivity to read after it
                // starts.
                EventBus.getDefault().postSticky(mResult?.get(index))
                startActivity<BillDetailsActivity>()
            }
        })
        recyview.adapter = adapter
        recyview?.setPullRefreshEnabled(true)
        recyview?.setLoadingMoreEnabled(true)
        recyview?.setLoadingListener(object : XRecyclerView.LoadingListener {

            override fun onRefresh() {
                pager = 1
                // The label "全部时间" maps to an empty date filter. Any other label text is sent as
                // the filter.
                if (tv_date.text.toString() == "全部时间") {
                    presenter?.getDataFromUrl("" + spHelper?.getSharedPreference(KeyUitls.id, ""), "", "1", "" + pager, "10")
                } else {
                    presenter?.getDataFromUrl("" + spHelper?.getSharedPreference(KeyUitls.id, ""), tv_date.text.toString(), "1", "" + pager, "10")
                }
            }

            override fun onLoadMore() {
                // pager is raised before the request, so getByList sees a value above 1 and
                // appends.
                pager++
                if (tv_date.text.toString() == "全部时间") {
                    presenter?.getDataFromUrl("" + spHelper?.getSharedPreference(KeyUitls.id, ""), "", "1", "" + pager, "10")
                } else {
                    presenter?.getDataFromUrl("" + spHelper?.getSharedPreference(KeyUitls.id, ""), tv_date.text.toString(), "1", "" + pager, "10")
                }
            }
        })
    }

    /**
     * Page number of the latest request, which getByList reads to choose between replacing and
     * appending.
     */
    private var pager = 1
    private fun showDatePickerDialog(activity: Activity, themeResId: Int, tv: TextView, calendar: Calendar) {


        val datePickerDialog = DatePickerDialog(activity, themeResId, object : DatePickerDialog.OnDateSetListener {
            private var stdayOfMonth: String? = null
            private var stmonth: String? = null
            // monthOfYear is zero-based. For example, 2 becomes month 3, which is padded to "03",
            // while 11 becomes "12".
            override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                // 月、日小于10时补0
                var month = monthOfYear + 1
                Log.e("哈哈一笑", "" + monthOfYear + "****" + month)
                if (month < 10)

                    stmonth = "0" + month
                else
                    stmonth = "" + month
                if (dayOfMonth < 10) {
                    stdayOfMonth = "0" + dayOfMonth
                }
                // Resetting pager makes the filtered response replace the list instead of being
                // appended.
                pager = 1
                // The label becomes the year and the padded month joined by a dash, the same text
                // that onRefresh, onLoadMore and onResume later send as the filter.
                tv.text = "" + year + "-" + stmonth
                presenter?.getDataFromUrl("" + spHelper?.getSharedPreference(KeyUitls.id, ""), year.toString() + "-" + stmonth, "1", "" + pager, "10")
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))


        val datePicker = datePickerDialog.datePicker
        // Future dates cannot be picked because the latest date allowed is now.
        datePicker.maxDate = Date().time//设置最大时间为当前时间
        datePickerDialog.show()
        // The window's views are searched only after show(), once the dialog content is in place.
        val decorView = datePickerDialog.window.decorView as ViewGroup
        //从datePickerDailog 中找到 datePicker控件
        val datePickerLayout = findDatePicker(decorView)
        if (null != datePickerLayout) {
            // The picker's first child is expected to hold a row of spinners as its first child,
            // and the cast fails if that layout differs.
            val container = (datePickerLayout.getChildAt(0)) as ViewGroup
            val spinners = (container.getChildAt(0)) as ViewGroup
            //让datePicker中年月日那条隐藏
            spinners.getChildAt(2).visibility = View.GONE
        }
    }


    //递归查询 datepicker
    private fun findDatePicker(group: ViewGroup?): DatePicker? {
        if (group != null) {
            val count = group.childCount
            //查询view是否是DatePicker
            for (index in 0..count - 1) {
                val child = group.getChildAt(index)
                if (child is DatePicker) {
                    return child
                } else if (child is ViewGroup) {
                    val result = findDatePicker(child)
                    if (result != null)
                        return result
                }
            }
        }
        return null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, so the list is fetched again from page 1, in the
        // month shown, after a detail or support screen closes.
        pager = 1
        // Uses the same mapping from label to filter as onRefresh.
        presenter?.getDataFromUrl("" + spHelper?.getSharedPreference(KeyUitls.id, ""), if (tv_date.text.toString() == "全部时间") "" else tv_date.text.toString(), "1", "" + pager, "10")
    }

    override fun getLayoutId() = R.layout.activity_my_bill


}
