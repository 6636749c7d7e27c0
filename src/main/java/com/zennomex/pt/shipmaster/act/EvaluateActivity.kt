/*
 * Lets the user rate a finished shipping order on three scores, add a remark and up to three
 * photos, and submit the rating through the presenter. Order details arrive as sticky EventBus
 * events of either of two bean types. These events fill the screen and set the ids sent with the
 * rating. Chosen photos come back through onActivityResult and are uploaded one at a time, with a
 * Handler driving the loop. Each success appends the image address to listPic, and the round ends
 * by re-adding the "" add-picture tile and refreshing the adapter. listPic is shared by the
 * adapter, the upload loop, delete events and the submit step, and its "" tile is kept last.
 */
package com.zennomex.pt.shipmaster.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import com.bumptech.glide.Glide
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.adapter.AddPicRecyclerAdapter
import com.zennomex.pt.shipmaster.bean.OrderFragList
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.bean.YunDanListBean
import com.zennomex.pt.shipmaster.config.Interface.OnItemClickLitener
import com.zennomex.pt.shipmaster.eventBusBean.DelBean
import com.zennomex.pt.shipmaster.mvp.model.ImplEvaluate
import com.zennomex.pt.shipmaster.mvp.model.ModelEvaluate
import com.zennomex.pt.shipmaster.mvp.p.PresentEvalute
import com.zennomex.pt.shipmaster.mvp.view.ViewEvaluate
import com.zennomex.pt.shipmaster.utils.HttpUtils
import com.zennomex.pt.shipmaster.utils.QiNiuCallBack
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity
import com.yancy.imageselector.ImageConfig
import com.yancy.imageselector.ImageLoader
import com.yancy.imageselector.ImageSelector
import kotlinx.android.synthetic.main.activity_evaluate.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EvaluateActivity : BaseMvpActivity<ModelEvaluate, ViewEvaluate, PresentEvalute>(), ViewEvaluate {
    /**
     * Result of the presenter's submit call. Code "0" shows a success toast and closes the screen;
     * any other code keeps the screen open and shows the server's msg, so the user can submit
     * again.
     */
    override fun getFromUrlData(sendBean: SendBean) {
        dialog?.dismiss()
        when (sendBean.code) {
            "0" -> {
                Toast.makeText(this, "评价成功", Toast.LENGTH_SHORT).show()
                finish()
            }
            else -> {
                Toast.makeText(this, sendBean.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Error path from the presenter; it also closes the progress dialog that showProgress opened.
     */
    override fun showToast(info: String) {
        dialog?.dismiss()
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show()
    }

    override fun showProgress() {
        dialog?.show()
    }

    override fun createModel(): ModelEvaluate? {
        return ImplEvaluate()
    }

    override fun createView(): ViewEvaluate? {
        return this
    }

    override fun createPresenter(): PresentEvalute? {
        return PresentEvalute()
    }

    override fun getLayoutId(): Int = R.layout.activity_evaluate
    /**
     * Whole-number scores from the three rating bars; 0 means not yet rated and blocks submission.
     */
    private var miaoshuTemp: Int = 0
    private var fuwuTemp: Int = 0
    private var yunshuTemp: Int = 0
    /**添加图片Adapter*/
    private var adapter: AddPicRecyclerAdapter? = null

    override fun initData() {
        if (!EventBus.getDefault().isRegistered(true)) {
            // Registering delivers any pending sticky order event at once, which fills the order
            // fields and the ids used on submit.
            EventBus.getDefault().register(this)
        }
        tv_title.text = "评价"
        viewLeft.setOnClickListener { this.finish() }
        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.orientation = LinearLayout.HORIZONTAL
        recyview?.layoutManager = mLayoutManager
        /**添加默认图片*/
        listPic?.add("")
        // At this point listPic holds only the "" entry, which the adapter shows as the
        // add-picture tile.
        adapter = AddPicRecyclerAdapter(this, listPic)
        recyview?.adapter = adapter
        adapter?.setItemClickListener(object : OnItemClickLitener {
            override fun onItemClick(view: View?, position: Int) {
                // With num at 3 and listPic holding only the add placeholder, at most 3 - 1 + 1 = 3
                // pictures can be chosen.
                openXiangce(1, num - listPic!!.size + 1)
            }

            override fun onItemLongClick(view: View?, position: Int) {

            }

        })
        // rating.toInt() drops the fraction, so 3.5 stars scores 3 and half a star scores 0, which
        // still counts as unrated.
        rb_miaoshu.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            miaoshuTemp = rating.toInt()
            tv_miaoshu_zhi.text = "$miaoshuTemp" + "分"
        }
        rb_fuwu.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            fuwuTemp = rating.toInt()
            tv_fuwu_zhi.text = "$fuwuTemp" + "分"
        }
        rb_yunshu.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            yunshuTemp = rating.toInt()
            tv_yunshu_zhi.text = "$yunshuTemp" + "分"
        }
        tv_pingjia.setOnClickListener {
            // The scores are checked in order, so only the first missing one is reported; the
            // remark and photos are optional.
            when {
                miaoshuTemp == 0 -> Toast.makeText(this, "请对船只描述进行评价", Toast.LENGTH_SHORT).show()
                fuwuTemp == 0 -> Toast.makeText(this, "请对服务态度进行评价", Toast.LENGTH_SHORT).show()
                yunshuTemp == 0 -> Toast.makeText(this, "请对运输速度进行评价", Toast.LENGTH_SHORT).show()
                else -> {
                    val picNames=StringBuffer()
                    // The add placeholder ("") is not a photo.
                    val pics = listPic!!.filter { it != "" }
                    val zhNums=pics.size
                    // Joins the photo addresses with commas and no trailing comma: ["a", "b"]
                    // gives "a,b", and no photos gives an empty string.
                    for (i in 0 until zhNums){
                        if(i==zhNums-1){
                            picNames.append(pics[i])
                        }else{
                            picNames.append(pics[i]).append(",")
                        }
                    }
                    // The ids come from the sticky order event; if none arrived, wid, eid, uid and
                    // consigName are still empty strings.
                    presenter?.commitEvaluate("" + uid, "" + consigName, et_pingyu.text.toString(), "" + miaoshuTemp, "" + fuwuTemp, "" + yunshuTemp, picNames.toString(), "1","" + wid, "" + eid)
                }
            }
        }
        tv_more.setOnClickListener {
            val intent = Intent(this, OrderInfoActivity::class.java)
            intent.putExtra("from", "10")
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        // Removing the sticky order events keeps a later instance of this screen from receiving
        // this order again.
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        EventBus.getDefault().removeStickyEvent(OrderFragList.ResultBean.ListBean::class.java)
        EventBus.getDefault().removeStickyEvent(YunDanListBean.ResultBean::class.java)
    }

    /**
     * 监听相册返回
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            //返回图片集合
            pathList = data?.getStringArrayListExtra("select_result")
            avi?.show()
            picNum = 0
            if (pathList!!.size > 0) {
                // The trailing "" tile is removed before uploading, so each new address is
                // appended in order and the tile can be re-added last when the round ends.
                listPic?.removeAt(listPic!!.size - 1)
                val message = android.os.Message()
                message.what = 0
                handler.sendMessage(message)
            }
        }
    }

    /**
     * Maximum number of photos. With two uploaded, listPic is [a, b, ""], so the picker allows 3 -
     * 3 + 1 = 1 more.
     */
    private val num = 3
    private var pathList: ArrayList<String>? = ArrayList()

    /**
     * Lets ImageSelector draw its picker thumbnails through Glide.
     */
    class GlideLoader : ImageLoader {
        override fun displayImage(context: Context, path: String, imageView: ImageView) {
            Glide.with(context).load(path).into(imageView)
        }
    }

    /** 启动相册 */
    private fun openXiangce(code: Int, shu: Int) {
        // Opens a multi-select picker capped at shu photos, with a camera entry; the selection
        // comes back through onActivityResult under "select_result".
        ImageSelector.open(ImageConfig.Builder(this, GlideLoader())
                .mutiSelect()
                .mutiSelectMaxSize(shu)
                .filePath("/ImageSelector/Pictures")
                .showCamera()
                .build())
    }

    /**　上传图片　*/
    private fun uploadPic(path: String) {
        // The upload call starts on an IO coroutine. Its callbacks do not call uploadPic directly;
        // they post the next step to handler.
        GlobalScope.launch(Dispatchers.IO) {
            HttpUtils.upPicToQiNiu(path, "" + spHelper?.getSharedPreference(KeyUitls.token, ""), object : QiNiuCallBack(this@EvaluateActivity, false) {
                override fun upPicToQiNiuSuccess(msg: String?, pics: String?) {
                    Log.e("七牛地址", "" + msg)
                    // The stored address is the saved realm, a slash and the returned key; realm r
                    // and key k give "r/k".
                    val headImg = "" + spHelper?.getSharedPreference(KeyUitls.realm, "") + "/" + pics
                    picNum++
                    listPic?.add(headImg)
                    // With three paths, successes 1 and 2 post message 0 for the next path, and
                    // success 3 posts message 1 to end the round.
                    if (picNum < pathList!!.size) {
                        val message = android.os.Message()
                        message.what = 0
                        handler.sendMessage(message)
                    } else {
                        val message = android.os.Message()
                        message.what = 1
                        handler.sendMessage(message)
                    }
                }

                override fun onError(msg: String?) {
                    Log.e("七牛地址", "1111" + msg)
                    // A failed upload ends the round with the pictures uploaded so far.
                    val message = android.os.Message()
                    message.what = 1
                    handler.sendMessage(message)
                }
            })
            withContext(Dispatchers.Main) {

            }
        }
    }

    /**
     * Message 0 uploads pathList[picNum]. Message 1 hides the loading view, restores the "" tile
     * and pushes listPic to the adapter. Returning false also lets the Handler's own handleMessage
     * run.
     */
    val handler = Handler(Handler.Callback {
        when (it!!.what) {
            0 -> {
                uploadPic(pathList!![picNum])
            }
            1 -> {
                avi?.hide()
                listPic?.add("")
                adapter?.setList(listPic)
            }
        }
        false
    })
    var listPic: MutableList<String>? = ArrayList()
    var list: MutableList<String> = ArrayList()
    var picNum: Int = 0

    /** 删除图片 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventB(result: DelBean) {
        // DelBean.position indexes listPic directly, so the adapter's positions must match listPic
        // order, with the "" tile last.
        listPic?.removeAt(result.position)
        adapter?.setList(listPic)
    }

    private var mResult: YunDanListBean.ResultBean? = null
    private var wid: String? = ""
    private var consigName: String? = ""
    private var eid: String? = ""
    private var uid: String? = ""
    /**
     * Sticky order from the waybill bean. eid comes from the id saved in shared preferences, not
     * from the order. Because of the "" + concatenation, a null uid1 or consignor becomes the text
     * "null".
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun eventBus(result: YunDanListBean.ResultBean) {
        mResult = result
        wid = mResult?.id
        eid = "" + spHelper?.getSharedPreference(KeyUitls.id, "")
        uid = "" + mResult?.uid1
        consigName = "" + mResult?.consignor
        tv_title.text = result.closingdate
        tv_name.text = result.goodname
        tv_fahuoren_name.text = "发货人：" + result.shipowner
        tv_yunshu_dunwei.text = "运输吨位：" + result.goodton + "吨"
        tv_pingjun_price.text = "平均运价：" + result.averagprice1 + "元/吨"
        tv_zongshuru.text = result.goodtotal1.toString() + "元"
        tv_zhuanghuodi.text = result.loadingplace1.toString()
        tv_xiehuodi.text = result.unloadingplace1.toString()
        tv_start_time.text = result.createtime
        tv_finish_time.text = result.closingdate
        tv_order_no.text = result.orderno
    }

    /**
     * Fills the same fields and ids as eventBus, for an order delivered as an order-list item; wid
     * is taken from result.id unchanged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun eventBu(result: OrderFragList.ResultBean.ListBean) {
        wid = result.id
        eid = "" + spHelper?.getSharedPreference(KeyUitls.id, "")
        uid = result.uid1.toString()
        consigName = result.consignor.toString()
        tv_title.text = result.closingdate
        tv_name.text = result.goodname
        tv_fahuoren_name.text = "发货人：" + result.shipowner
        tv_yunshu_dunwei.text = "运输吨位：" + result.goodton + "吨"
        tv_pingjun_price.text = "平均运价：" + result.averagprice1 + "元/吨"
        tv_zongshuru.text = result.goodtotal1.toString() + "元"
        tv_zhuanghuodi.text = result.loadingplace1.toString()
        tv_xiehuodi.text = result.unloadingplace1.toString()
        tv_start_time.text = result.createtime
        tv_finish_time.text = result.closingdate
        tv_order_no.text = result.orderno
    }
}
