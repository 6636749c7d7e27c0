/*
 * Shows the logbook screen, with a title bar and a back control. A date row opens a year-and-month
 * picker, and a list opens a detail screen when a row is tapped. An add button opens a separate
 * entry screen. The model, view and presenter come from the base class's create hooks. This
 * activity is its own view, and its view callbacks do nothing. All wiring happens in initData,
 * which must run before the date row is tapped because the picker reads calendar with a non-null
 * assertion.
 */
package com.zennomex.pt.shipmaster.act

import android.app.Activity
import android.app.DatePickerDialog
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.adapter.LogBookItemAdapter
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.config.Interface.OnItemClickLitener
import com.zennomex.pt.shipmaster.mvp.model.ImplLogBook
import com.zennomex.pt.shipmaster.mvp.model.ModelLogBook
import com.zennomex.pt.shipmaster.mvp.p.LogBookPresenter
import com.zennomex.pt.shipmaster.mvp.view.LogBookView
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity
import org.jetbrains.anko.startActivity
import java.util.Calendar
import java.util.Locale

class LogbookActivity : BaseMvpActivity<ModelLogBook, LogBookView, LogBookPresenter>(), LogBookView {

    /**
     * Supplies the list rows. initData adds three empty strings, so the list always shows three
     * rows without loading any data.
     */
    var listBook: MutableList<String>? = mutableListOf()
    override fun createModel(): ModelLogBook? {
        return ImplLogBook()
    }

    override fun createView(): LogBookView? {
        return this
    }


    override fun createPresenter(): LogBookPresenter? {
        return LogBookPresenter()
    }

    override fun getLogFromUrl(result: SendBean) {
    }

    override fun showProgress() {
    }

    override fun showToast(info: String) {


    }

    override fun getLayoutId(): Int {
        return R.layout.activity_logbook
    }

    override fun initData() {

        var tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.setText("航行日志")
        var ivRight = findViewById<ImageView>(R.id.iv_right)
        ivRight.setBackgroundResource(R.mipmap.kefu)
        var viewLeft = findViewById<FrameLayout>(R.id.viewLeft)
        viewLeft.setOnClickListener(View.OnClickListener {
            finish()
        })

        // The only place calendar is set. The picker relies on it being non-null.
        calendar = Calendar.getInstance(Locale.CHINA)

        findViewById<LinearLayout>(R.id.ll_time).setOnClickListener {
            // tv_date is looked up on each tap and receives the selected year and month.
            val tvData = findViewById<TextView>(R.id.tv_date)
            showDatePickerDialog(this, 3, tvData, calendar!!)
        }
        // Each empty string becomes one row in LogBookItemAdapter.
        listBook?.add("")
        listBook?.add("")
        listBook?.add("")

        var linearLayout = LinearLayoutManager(this)

        findViewById<XRecyclerView>(R.id.recyview).layoutManager = linearLayout

        adapter = LogBookItemAdapter(this, listBook)
        adapter?.setItemClickListener(object : OnItemClickLitener{
            override fun onItemClick(view: View?, position: Int) {
                // Positions count the list's header, so row 1 (the highlighted one) is position 2.
                // It opens LogInfoActivity with "from" = "2". Every other row passes "1".
                if (position - 1 == 1){
                    startActivity<LogInfoActivity>("from" to "2")
                }else{
                    startActivity<LogInfoActivity>("from" to "1")
                }
            }
            override fun onItemLongClick(view: View?, position: Int) {
            }
        })
        // This is the same view as the one given a layout manager above. The adapter is attached
        // after the layout manager.
        val recyl = findViewById<XRecyclerView>(R.id.recyview)
        recyl.setAdapter(adapter)
        var addLog = findViewById<TextView>(R.id.tv_addlog)
        addLog?.setOnClickListener {
            startActivity<AddLogActivity>()
        }

    }

    private var adapter: LogBookItemAdapter? = null
    /**
     * Stays null until initData runs. After that it is only read, so every dialog opens on the
     * date initData captured.
     */
    private var calendar: Calendar? = null

    /**
     * 仅显示年月的dialog
     */
    private fun showDatePickerDialog(activity: Activity, themeResId: Int, tv: TextView, calendar: Calendar?) {
        var stmonth: String? = null
        var stdayOfMonth: String? = null
        // 直接创建一个DatePickerDialog对话框实例，并将它显示出来
        val datePickerDialog = DatePickerDialog(activity, themeResId, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            // 保存修改后的日期数据
            val months = monthOfYear + 1
            Log.e("哈哈一笑",  "" + monthOfYear.toString() + "****" + months)

            if (months < 10) {
                stmonth = "0$months"
            } else {
                stmonth = "" + months
            }
            if (dayOfMonth < 10) {
                stdayOfMonth = "0$dayOfMonth"
            }
            tv.setText("" + year + "-" + stmonth)
        }, calendar!!.get(Calendar.YEAR), calendar!!.get(Calendar.MONTH), calendar!!.get(Calendar.DATE))
        // show() is called first so the dialog's content, including the DatePicker, exists before
        // the view search.
        datePickerDialog.show()
        // 获取 dialog中的 根视图
        val rootView = datePickerDialog.window.decorView as ViewGroup
        // 找到DatePicker所在的布局，并把日屏蔽掉
        val datePicker = findDatePicker(rootView)
        if (datePicker != null) {
            // Relies on the picker's internal layout. The first child's first child holds the
            // spinners, and the child at index 2 is the one hidden.
            val container = datePicker.getChildAt(0) as ViewGroup
            val spinners = container.getChildAt(0) as ViewGroup
            spinners.getChildAt(2).setVisibility(View.GONE)
        }
    }

    /**
     * 从当前Dialog中查找DatePicker子控件
     */
    private fun findDatePicker(group: ViewGroup?): DatePicker? {
        if (group != null) {
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i)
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

}
