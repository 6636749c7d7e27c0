/*
 * Shows a full-width sheet at the bottom of the screen that lists the result entries of a
 * BlankListBean in a RecyclerView and lets the user pick one. Tapping a row stores its index both
 * in the adapter and in pos. The OK button posts a TixianDialogBean with that index on the default
 * EventBus and then closes the dialog. The view is built in onCreate, so mResult is read only when
 * the dialog is first shown.
 */
package com.zennomex.pt.shipmaster.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.adapter.TixianItemAdapter
import com.zennomex.pt.shipmaster.bean.BlankListBean
import com.zennomex.pt.shipmaster.config.Interface.OnItemClickLitener
import com.zennomex.pt.shipmaster.eventBusBean.TixianDialogBean
import com.zennomex.pt.shipmaster.utils.SpHelper
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus

class TixianDialog(context: Context, theme: Int,result: BlankListBean?) : Dialog(context, theme) {
    private var adapter: TixianItemAdapter? = null
    private var recyView: RecyclerView? = null
    private var mList: List<BlankListBean.ResultBean>? = ArrayList()
    var content: Context? = context
    /**
     * Index of the selected row. It starts at 0, so pressing OK without tapping a row posts index
     * 0.
     */
    private var pos=0
    var mResult: BlankListBean? = null
    private var ivClose: ImageView? = null
    private var sp: SpHelper?
    private var tvAdd: TextView? = null
    private var tvOk: TextView? = null

    init {
        sp= SpHelper(context, "appSeeting")
        this.mResult=result
    }

    /**
     * 生命周期回调函数
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        initView()
    }

    private fun initView() {
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.tixian_layout_item, null, false)
        setContentView(v)
        setCancelable(true)//false时，点击对话框外部 或 点击返回键     不可使对话框消失
        val window = window
        // Bottom gravity combined with the MATCH_PARENT width below makes the dialog stretch
        // across the screen like a bottom sheet.
        window!!.setGravity(Gravity.BOTTOM)    //Gravity.BOTTOM是dialog的位置
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT //宽度

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT    //高度
        // The width and height changes take effect only when the attributes are assigned back to
        // the window.
        window.attributes = lp

        recyView=v?.findViewById(R.id.rv_bottom_sheet)
        ivClose = v?.findViewById(R.id.iv_close)
        tvAdd = v?.findViewById(R.id.tv_tixian_add)
        tvOk = v?.findViewById(R.id.tv_ok)
        // This replaces the empty initial list. It is null when mResult or its result is null.
        mList=mResult?.result

        findViewById<ImageView>(R.id.iv_close)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Closing posts no event, so subscribers never learn of a selection made before
                // the dialog was closed.
                dismiss()
            }
        })
        tvAdd?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Opens an AddpayPwdDialog on top of this dialog, which stays open underneath.
                AddpayPwdDialog(context,R.style.MyDialogStyle,"-1").show()
            }
        })
        // This lookup has no safe call, so the layout must contain tv_ok or onCreate fails here.
        findViewById<TextView>(R.id.tv_ok).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The event is posted before dismissing. For example, tapping the third row and
                // then OK posts index 2.
                EventBus.getDefault().post(TixianDialogBean(pos))
                dismiss()
            }
        })
        val linearLayoutManager = LinearLayoutManager(content)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyView?.layoutManager=linearLayoutManager
        adapter= TixianItemAdapter(content, mList)
        adapter?.setItemClickListener(object :OnItemClickLitener{
            override fun onItemLongClick(view: View?, position: Int) {
            }

            override fun onItemClick(view: View?, position: Int) {
                // The adapter's selection and pos are kept in step; pos is the value that OK
                // posts.
                adapter?.setPos(position)
                pos=position
            }

        })
        recyView?.adapter=adapter
        adapter?.setList(mList)
    }

}
