/*
 * Turns an OrderFragList response into the order screen's state, reaching every view and field
 * through scope.request.fragment. A result of type 0 shows the list in the recycler view, while
 * type 1 hides the list and fills the map, the price lines and a single action button from the
 * first list entry. The fragment fields written here (yundanList, orderId, stepTemp, the four
 * coordinate strings, arrivaltime and arrayList) are what the click listeners built in this file
 * read later, since each receives either scope or this callback. Fields are assigned before
 * listeners are attached and before showSiteOnAmap runs, so those calls see this response's
 * values.
 */
package com.zennomex.pt.shipmaster.fragment

import android.graphics.Paint
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.OrderFragList
import com.wang.avi.AVLoadingIndicatorView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback for the order request. Every view and field it touches is reached through
 * scope.request.fragment, which supplies view, activity, yundanList, orderId, stepTemp, the coordinate
 * fields and arrayList. Retrofit delivers these callbacks on the Android main thread, so touching
 * views here is allowed.
 */
class OrderFragmentGetDataCallback(val scope: OrderFragmentGetDataScope) : Callback<OrderFragList> {
    /**
     * Neither call nor t is examined, so a network error and a body that cannot be parsed end the
     * same way, with no message shown and no field of the fragment changed.
     */
    override fun onFailure(call: Call<OrderFragList>, t: Throwable) {
        // On failure only the loading spinner is hidden, if the fragment's view still exists. The
        // rest of the screen keeps whatever an earlier response rendered.
        val aviLoadView = scope.request.fragment.view?.findViewById(R.id.avi) as AVLoadingIndicatorView?
        aviLoadView?.hide()
    }
    /**
     * Hides the spinner, then changes nothing further unless the body code is "0", the fragment
     * still has an activity and result.type is 0 or 1. Inside type 1, the action button follows
     * the first entry's status, from 3 to 10.
     */
    override fun onResponse(call: Call<OrderFragList>, response: Response<OrderFragList>) {
        // The spinner is hidden before the code is checked, so any HTTP response stops the loader,
        // including an error code or an empty body. The safe calls leave it alone when the
        // fragment has no view.
        val aviLoadView = scope.request.fragment.view?.findViewById(R.id.avi) as AVLoadingIndicatorView?
        aviLoadView?.hide()

        // The code is compared as a String. A missing body gives null, which is not equal to "0",
        // so that case also skips all rendering.
        if (response.body()?.code=="0") {
            // type is null when the body or result is missing. Any value other than 0 or 1,
            // including null, matches neither branch below, so the screen keeps its previous
            // state.
            val type = response.body()?.result?.type
            // A fragment no longer attached to an activity gets no update. Beyond this point the
            // view is dereferenced with !!, so the code relies on the view existing whenever the
            // activity does.
            if (scope.request.fragment.activity!=null) {
                // Type 0 is the list mode. ll_map and ll_order are hidden and the recycler is
                // shown, the opposite of the type 1 branch, so each response leaves exactly one of
                // the two layouts visible.
                if (type==0) {
                    //运单
                    scope.request.fragment.yundanList = response.body()?.result?.list
                    (scope.request.fragment.view!!.findViewById(R.id.ll_map) as RelativeLayout?)?.setVisibility(View.GONE)
                    (scope.request.fragment.view!!.findViewById(R.id.ll_order) as LinearLayout?)?.setVisibility(View.GONE)
                    (scope.request.fragment.view!!.findViewById(R.id.recyview) as XRecyclerView?)?.setVisibility(View.VISIBLE)
                    // The adapter gets the new list before the emptiness check, so an empty
                    // response also clears the rows on screen.
                    scope.request.fragment.adpterOrder?.setList(scope.request.fragment.yundanList)
                    // An empty list shows ll_no_order and hides the header and title. A non-empty
                    // list does the reverse and records the first entry's id. On an empty list
                    // orderId is not touched and keeps its earlier value. CuidanClickListener is
                    // then attached to tv_next with this callback, not scope.
                    if (scope.request.fragment.yundanList?.size!! < 1) {
                        (scope.request.fragment.view!!.findViewById(R.id.ll_no_order) as LinearLayout?)?.setVisibility(View.VISIBLE)
                        (scope.request.fragment.view!!.findViewById(R.id.ll_top_view) as LinearLayout?)?.setVisibility(View.GONE)
                        (scope.request.fragment.view!!.findViewById(R.id.tv_title_info) as TextView).setVisibility(View.GONE)
                    } else {
                        (scope.request.fragment.view!!.findViewById(R.id.tv_title_info) as TextView).setVisibility(View.VISIBLE)
                        // orderId comes from entry 0. For a list whose first entry has id 1024,
                        // the fragment's orderId becomes 1024 for any later action that reads it.
                        scope.request.fragment.orderId = scope.request.fragment.yundanList?.get(0)?.id
                        (scope.request.fragment.view!!.findViewById(R.id.ll_no_order) as LinearLayout?)?.setVisibility(View.GONE)
                        (scope.request.fragment.view!!.findViewById(R.id.ll_top_view) as LinearLayout?)?.setVisibility(View.VISIBLE)
                    }
                    (scope.request.fragment.view!!.findViewById(R.id.tv_dan) as TextView).text = scope.request.fragment.getString(R.string.order_statue)
                    (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView?)?.setOnClickListener(CuidanClickListener(this) )
                } else if (type == 1) {
                    //订单
                    (scope.request.fragment.view!!.findViewById(R.id.ll_map) as RelativeLayout?)?.setVisibility(View.VISIBLE)
                    (scope.request.fragment.view!!.findViewById(R.id.ll_order) as LinearLayout?)?.setVisibility(View.VISIBLE)
                    (scope.request.fragment.view!!.findViewById(R.id.recyview) as XRecyclerView?)?.setVisibility(View.GONE)
                    (scope.request.fragment.view!!.findViewById(R.id.tv_dan) as TextView).text = scope.request.fragment.getString(R.string.order_statue2)
                    (scope.request.fragment.view!!.findViewById(R.id.ll_top_view) as LinearLayout?)?.setVisibility(View.VISIBLE)
                    (scope.request.fragment.view!!.findViewById(R.id.tv_del_order) as TextView?)?.setVisibility(View.GONE)

                    // Type 1 replaces yundanList. From here on, only entry 0 is shown; before the
                    // size check below, an empty list reads it as null.
                    scope.request.fragment.yundanList = response.body()?.result?.list
                    // getOrNull keeps these first reads from throwing on an empty list. The id,
                    // status6 and status11 all resolve to null, so orderId becomes null and the
                    // comparisons below take their else arms.
                    scope.request.fragment.orderId = scope.request.fragment.yundanList?.getOrNull(0)?.id
                    // status6 is compared as an Int. Only the value 0 shows tv_weiding, and null
                    // or any other value hides it. The when on status further down sets tv_weiding
                    // again in every branch, so this choice only lasts when the list is empty or
                    // the status is outside 3 to 10. DingweiClickListener is attached right after,
                    // whatever the visibility.
                    if ((scope.request.fragment.yundanList?.getOrNull(0))?.status6 == 0) {
                        (scope.request.fragment.view!!.findViewById(R.id.tv_weiding) as TextView).setVisibility(View.VISIBLE)
                    } else {
                        (scope.request.fragment.view!!.findViewById(R.id.tv_weiding) as TextView).setVisibility(View.GONE)
                    }
                    (scope.request.fragment.view!!.findViewById(R.id.tv_weiding) as TextView).setOnClickListener(DingweiClickListener(scope) )
                    // When status11 is exactly "1", the deposit and balance lines are hidden, and
                    // any other value, null included, shows them. Their texts are still written
                    // further down, so the values are only hidden, never skipped.
                    if ((scope.request.fragment.yundanList)?.getOrNull(0)?.status11 == "1") {
                        (scope.request.fragment.view!!.findViewById(R.id.tv_dingjin_price) as TextView?)?.setVisibility(View.GONE)
                        (scope.request.fragment.view!!.findViewById(R.id.tv_weikuan) as TextView?)?.setVisibility(View.GONE)
                    } else {
                        (scope.request.fragment.view!!.findViewById(R.id.tv_dingjin_price) as TextView?)?.setVisibility(View.VISIBLE)
                        (scope.request.fragment.view!!.findViewById(R.id.tv_weikuan) as TextView?)?.setVisibility(View.VISIBLE)
                    }

                    // Every read below uses get(0), which is only reached when the list holds at
                    // least one entry. With an empty list the coordinates, map markers, texts and
                    // the status button keep whatever an earlier render left.
                    if (scope.request.fragment.yundanList?.size!! > 0) {
                        // Each coordinate is turned into text by joining it to an empty string. A
                        // lng of 121.47 becomes "121.47", and a null coordinate becomes the
                        // four-character text "null", which then reaches the map maps below as it
                        // is.
                        scope.request.fragment.fahuolng =
                            "" + (scope.request.fragment.yundanList)?.get(0)?.lng
                        scope.request.fragment.fahuolat =
                            "" + (scope.request.fragment.yundanList)?.get(0)?.lat
                        // The loading point uses lat and lng, and the unloading point uses lat1
                        // and lng1. Mixing up the suffixes would place the two markers at each
                        // other's positions.
                        scope.request.fragment.shouhuolat =
                            "" + (scope.request.fragment.yundanList)?.get(0)?.lat1
                        scope.request.fragment.shouhuolng =
                            "" + (scope.request.fragment.yundanList)?.get(0)?.lng1
                        // arrivaltime is stored raw and appended after the yujimess string and
                        // before "前到达" (arrive before). For arrivaltime "18:00" the text is the
                        // resource string followed by "18:00前到达". tv_yuji is shown only in status
                        // 3 and hidden in 4 through 10.
                        scope.request.fragment.arrivaltime =
                            (scope.request.fragment.yundanList)?.get(0)?.arrivaltime
                        (scope.request.fragment.view!!.findViewById(R.id.tv_yuji) as TextView?)?.setText(
                            scope.request.fragment.getString(R.string.yujimess) + scope.request.fragment.arrivaltime + "前到达"
                        )

                        // Each marker is a map with the keys lng, lat and brandName, read from the
                        // coordinate fields just assigned, not from the list entry directly.
                        val fahuomap = HashMap<String, String>()
                        fahuomap["lng"] = "" + scope.request.fragment.fahuolng
                        fahuomap["lat"] = "" + scope.request.fragment.fahuolat
                        // brandName labels this marker "装货点" (loading point), and the second map
                        // below uses "卸货点" (unloading point).
                        fahuomap["brandName"] = "装货点"
                        val shouhuomap = HashMap<String, String>()
                        shouhuomap["lng"] = "" + scope.request.fragment.shouhuolng
                        shouhuomap["lat"] = "" + scope.request.fragment.shouhuolat
                        shouhuomap["brandName"] = "卸货点"
                        // The loading map is added first and the unloading map second, so
                        // arrayList holds them in that order. If arrayList is null, the safe call
                        // skips both adds, but showSiteOnAmap is still called.
                        scope.request.fragment.arrayList?.add(fahuomap)
                        scope.request.fragment.arrayList?.add(shouhuomap)
                        // showSiteOnAmap runs only after both maps have been added, so whatever it
                        // reads from the fragment already includes this response's two points.
                        scope.request.fragment.showSiteOnAmap()

                        (scope.request.fragment.view!!.findViewById(R.id.tv_order_no) as TextView?)?.setText(
                            "订单号：" + (scope.request.fragment.yundanList)?.get(0)?.id
                        )
                        (scope.request.fragment.view!!.findViewById(R.id.tv_start_time) as TextView?)?.setText(
                            "开始时间：" + (scope.request.fragment.yundanList)?.get(0)?.createtime
                        )
                        (scope.request.fragment.view!!.findViewById(R.id.tv_order_title) as TextView?)?.setText(
                            (scope.request.fragment.yundanList)?.get(0)?.goodname.toString()
                        )
                        (scope.request.fragment.view!!.findViewById(R.id.tv_fahuo_ren) as TextView?)?.setText(
                            "发货人：" + (scope.request.fragment.yundanList)?.get(0)?.consignor
                        )
                        (scope.request.fragment.view!!.findViewById(R.id.tv_yunshu_dunwei) as TextView?)?.setText(
                            "运输吨位：" + (scope.request.fragment.yundanList)?.get(
                                0
                            )?.goodton + "吨"
                        )
                        (scope.request.fragment.view!!.findViewById(R.id.tv_fahuodi) as TextView?)?.setText(
                            (scope.request.fragment.yundanList)?.get(0)?.loadingplace1.toString()
                        )
                        (scope.request.fragment.view!!.findViewById(R.id.tv_shouhuodi) as TextView?)?.setText(
                            (scope.request.fragment.yundanList)?.get(0)?.unloadingplace1.toString()
                        )//当status1为0时为未支付
                        // status1 equal to "0" gives plain text with no paid mark. Any other
                        // value, null included, goes through Html.fromHtml with a blue "（已支付）"
                        // (paid) suffix. For handsel1 200 and status1 "0", the text is "定金：¥200".
                        if (scope.request.fragment.yundanList?.get(0)?.status1 == "0") {
                            (scope.request.fragment.view!!.findViewById(R.id.tv_dingjin_price) as TextView?)?.setText(
                                "定金：¥" + (scope.request.fragment.yundanList)?.get(
                                    0
                                )?.handsel1
                            )
                        } else {
                            (scope.request.fragment.view!!.findViewById(R.id.tv_dingjin_price) as TextView?)?.setText(
                                Html.fromHtml("定金：¥" + (scope.request.fragment.yundanList)?.get(
                                    0
                                )?.handsel1 + "<font color='#6699ff' size='15px'>（已支付）</font>")
                            )
                        }
                        // status2 "0" appends the red "（未支付不可卸货）" (unpaid, cannot unload) note,
                        // and any other value appends the blue paid note. Both arms build the text
                        // with Html.fromHtml, so handsel1 and arrears1 are read as HTML text.
                        if ((scope.request.fragment.yundanList)?.get(0)?.status2 == "0") {//status2为0时为未支付
                            (scope.request.fragment.view!!.findViewById(R.id.tv_weikuan) as TextView?)?.setText(
                                Html.fromHtml(
                                    "尾款：¥" + (scope.request.fragment.yundanList)?.get(
                                        0
                                    )?.arrears1 + "<font color='#ff0000'>（未支付不可卸货）</font>"
                                )
                            )
                        } else {
                            (scope.request.fragment.view!!.findViewById(R.id.tv_weikuan) as TextView?)?.setText(
                               Html.fromHtml("尾款：¥" + (scope.request.fragment.yundanList)?.get(0)?.arrears1 + "<font color='#6699ff' size='15px'>（已支付）</font>")
                            )
                        }
                        (scope.request.fragment.view!!.findViewById(R.id.tv_youhuiquan) as TextView?)?.setText(
                            "优惠券：¥" + (scope.request.fragment.yundanList)?.get(
                                0
                            )?.discount
                        )
                        (scope.request.fragment.view!!.findViewById(R.id.tv_pingjun_price) as TextView?)?.setText(
                            "平均运价:¥" + (scope.request.fragment.yundanList)?.get(
                                0
                            )?.averagprice1
                        )
                        (scope.request.fragment.view!!.findViewById(R.id.tv_zongshouru) as TextView?)?.setText(
                            "¥" + (scope.request.fragment.yundanList)?.get(
                                0
                            )?.goodtotal1
                        )
                        // status is an Int. Values outside 3 to 10, or null, match no branch, so
                        // tv_next, its listener and stepTemp keep their previous state. Every
                        // branch below sets stepTemp, which listeners can read later to know the
                        // current step.
                        when ((scope.request.fragment.yundanList)?.get(0)?.status) {
                            // Status 3: the button "到达装货地" (arrived at loading place) is white and
                            // active, with SetStatueClickListener. tv_matou shows the loading
                            // place, the only branch that shows it, and tv_weiding is forced
                            // visible whatever status6 is.
                            3 -> {
                                (scope.request.fragment.view!!.findViewById(R.id.tv_yuji) as TextView?)?.setVisibility(
                                    View.VISIBLE
                                )
                                // stepTemp is written before the listener is attached, so the
                                // listener sees 3 when it is clicked.
                                scope.request.fragment.stepTemp = 3
                                (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView?)?.setText("到达装货地")
                                (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView).setTextColor(scope.request.fragment.resources.getColor(R.color.white))
                                (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView?)?.setBackgroundResource(R.drawable.btn_daizhifu)
                                (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView?)?.setOnClickListener(SetStatueClickListener(scope) )
                                (scope.request.fragment.view!!.findViewById(R.id.tv_statue) as TextView?)?.setText("装货地：")
                                (scope.request.fragment.view!!.findViewById(R.id.tv_matou) as TextView?)?.setText((scope.request.fragment.yundanList)?.get(0)?.loadingplace1.toString())
                                (scope.request.fragment.view!!.findViewById(R.id.tv_matou) as TextView?)?.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                                (scope.request.fragment.view!!.findViewById(R.id.tv_weiding) as TextView).setVisibility(View.VISIBLE)
                                (scope.request.fragment.view!!.findViewById(R.id.tv_lianxichuanzhu) as TextView?)?.setOnClickListener(CallRelationStep3ClickListener(scope) )
                            }
                            // Status 4: the button "装货已完成" (loading finished) attaches
                            // ZhuanghuoStateClickListener, and from here on tv_matou shows the
                            // unloading place.
                            4 -> {
                                // tv_weiding is made visible a few lines down, but the status6
                                // check right after decides its final visibility, so only status6
                                // == 0 leaves it shown.
                                scope.request.fragment.stepTemp = 4
                                (scope.request.fragment.view!!.findViewById(R.id.tv_yuji) as TextView?)?.setVisibility(
                                    View.GONE
                                )
                                (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView?)?.setText("装货已完成")
                                (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView).setTextColor(scope.request.fragment.resources.getColor(R.color.white))
                                (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView?)?.setBackgroundResource(R.drawable.btn_daizhifu)
                                (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView?)?.setOnClickListener(ZhuanghuoStateClickListener(scope) )

                                (scope.request.fragment.view!!.findViewById(R.id.tv_lianxichuanzhu) as TextView?)?.setOnClickListener(CallRelationStep4ClickListener(scope) )
                                (scope.request.fragment.view!!.findViewById(R.id.tv_statue) as TextView?)?.setText("卸货地：")
                                (scope.request.fragment.view!!.findViewById(R.id.tv_matou) as TextView?)?.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                                (scope.request.fragment.view!!.findViewById(R.id.tv_matou) as TextView?)?.setText((scope.request.fragment.yundanList)?.get(0)?.unloadingplace1.toString())
                                (scope.request.fragment.view!!.findViewById(R.id.tv_weiding) as TextView).setVisibility(View.VISIBLE)
                                // Same rule as the earlier status6 check: only 0 shows tv_weiding.
                                if ((scope.request.fragment.yundanList)?.get(0)?.status6 == 0) {
                                    (scope.request.fragment.view!!.findViewById(R.id.tv_weiding) as TextView).setVisibility(View.VISIBLE)
                                } else {
                                    (scope.request.fragment.view!!.findViewById(R.id.tv_weiding) as TextView).setVisibility(View.GONE)
                                }
                            }
                            // Status 5: the button "到达卸货地" (arrived at unloading place) attaches
                            // XiehuoClickListener. tv_weiding is first hidden, then shown only
                            // when status7 is 0.
                            5 -> {
                                scope.request.fragment.stepTemp = 5
                                (scope.request.fragment.view!!.findViewById(R.id.tv_yuji) as TextView?)?.setVisibility(
                                    View.GONE
                                )
                                (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView?)?.setText("到达卸货地")
                                (scope.request.fragment.view!!.findViewById(R.id.tv_matou) as TextView?)?.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                                (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView).setTextColor(scope.request.fragment.resources.getColor(R.color.white))
                                (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView?)?.setBackgroundResource(R.drawable.btn_daizhifu)
                                (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView?)?.setOnClickListener(XiehuoClickListener(scope) )
                                (scope.request.fragment.view!!.findViewById(R.id.tv_lianxichuanzhu) as TextView?)?.setOnClickListener(CallRelationStep5ClickListener(scope) )
                                (scope.request.fragment.view!!.findViewById(R.id.tv_statue) as TextView?)?.setText("卸货地：")
                                (scope.request.fragment.view!!.findViewById(R.id.tv_matou) as TextView?)?.setText((scope.request.fragment.yundanList)?.get(0)?.unloadingplace1.toString())
                                (scope.request.fragment.view!!.findViewById(R.id.tv_weiding) as TextView).setVisibility(View.GONE)
                                // Status 5 and status 7 show tv_weiding when status7 is 0.
                                // Statuses 8, 9 and 10 show it when status7 is 1.
                                if ((scope.request.fragment.yundanList)?.get(0)?.status7 == 0) {
                                    (scope.request.fragment.view!!.findViewById(R.id.tv_weiding) as TextView).setVisibility(View.VISIBLE)
                                } else {
                                    (scope.request.fragment.view!!.findViewById(R.id.tv_weiding) as TextView).setVisibility(View.GONE)
                                }
                            }
                            // Status 6: the grey "等待付款" (awaiting payment) button does nothing.
                            // tv_weiding is always visible here, and tv_lianxichuanzhu gets
                            // CallRelationClickListener built from this callback rather than from
                            // scope.
                            6 -> {
                                (scope.request.fragment.view!!.findViewById(R.id.tv_yuji) as TextView?)?.setVisibility(
                                    View.GONE
                                )
                                // tv_next here gets the object NoOpClickListener as is,
                                // not a listener built for this response, unlike the other handlers.
                                scope.request.fragment.stepTemp = 6
                                (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView?)?.setText("等待付款")
                                (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView).setTextColor(scope.request.fragment.resources.getColor(R.color.color_999))
                                (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView?)?.setBackgroundResource(R.drawable.btn_daizhifu_hui)
                                (scope.request.fragment.view!!.findViewById(R.id.tv_statue) as TextView?)?.setText("卸货地：")
                                (scope.request.fragment.view!!.findViewById(R.id.tv_matou) as TextView?)?.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                                (scope.request.fragment.view!!.findViewById(R.id.tv_matou) as TextView?)?.setText((scope.request.fragment.yundanList)?.get(0)?.unloadingplace1.toString())
                                (scope.request.fragment.view!!.findViewById(R.id.tv_weiding) as TextView).setVisibility(View.VISIBLE)

                                (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView?)?.setOnClickListener(
                                    NoOpClickListener
                                )
                                (scope.request.fragment.view!!.findViewById(R.id.tv_lianxichuanzhu) as TextView?)?.setOnClickListener(CallRelationClickListener(this) )
                            }
                            // Status 7 shows a grey "正在卸货" (unloading) button that does nothing.
                            7 -> {
                                // Status 7 sets the step before the button and uses the same grey
                                // style as status 6. Its contact listener also receives this
                                // callback.
                                scope.request.fragment.stepTemp = 7
                                (scope.request.fragment.view!!.findViewById(R.id.tv_yuji) as TextView?)?.setVisibility(
                                    View.GONE
                                )
                                (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView?)?.setText("正在卸货")
                                (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView?)?.setOnClickListener(NoOpClickListener)
                                (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView).setTextColor(scope.request.fragment.resources.getColor(R.color.color_999))
                                (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView?)?.setBackgroundResource(R.drawable.btn_daizhifu_hui)
                                (scope.request.fragment.view!!.findViewById(R.id.tv_statue) as TextView?)?.setText("卸货地：")
                                (scope.request.fragment.view!!.findViewById(R.id.tv_matou) as TextView?)?.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                                (scope.request.fragment.view!!.findViewById(R.id.tv_matou) as TextView?)?.setText((scope.request.fragment.yundanList)?.get(0)?.unloadingplace1.toString())
                                // Here tv_weiding is shown only for status7 equal to 0. Null or 1
                                // hides it.
                                if ((scope.request.fragment.yundanList)?.get(0)?.status7 == 0) {
                                    (scope.request.fragment.view!!.findViewById(R.id.tv_weiding) as TextView).setVisibility(View.VISIBLE)
                                } else {
                                    (scope.request.fragment.view!!.findViewById(R.id.tv_weiding) as TextView).setVisibility(View.GONE)
                                }
                                (scope.request.fragment.view!!.findViewById(R.id.tv_lianxichuanzhu) as TextView?)?.setOnClickListener(CallRelationStep7ClickListener(this) )
                            }
                            // Status 8 offers the review button with a white active style and
                            // attaches EvaluateStep8ClickListener to tv_next.
                            8 -> {
                                // Status 8 sets step 8 before attaching the listener, which is
                                // added last in this branch, after the texts and tv_weiding.
                                scope.request.fragment.stepTemp = 8
                                (scope.request.fragment.view!!.findViewById(R.id.tv_yuji) as TextView?)?.setVisibility(
                                    View.GONE
                                )
                                (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView?)?.setText("评价")
                                (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView).setTextColor(scope.request.fragment.resources.getColor(R.color.white))
                                (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView?)?.setBackgroundResource(R.drawable.btn_daizhifu)
                                (scope.request.fragment.view!!.findViewById(R.id.tv_statue) as TextView?)?.setText("卸货地：")
                                (scope.request.fragment.view!!.findViewById(R.id.tv_matou) as TextView?)?.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                                (scope.request.fragment.view!!.findViewById(R.id.tv_matou) as TextView?)?.setText((scope.request.fragment.yundanList)?.get(0)?.unloadingplace1.toString())
                                // From status 8 on, the condition is status7 == 1. A value of 0 or
                                // null hides tv_weiding.
                                if ((scope.request.fragment.yundanList)?.get(0)?.status7 == 1) {
                                    (scope.request.fragment.view!!.findViewById(R.id.tv_weiding) as TextView).setVisibility(View.VISIBLE)
                                } else {
                                    (scope.request.fragment.view!!.findViewById(R.id.tv_weiding) as TextView).setVisibility(View.GONE)
                                }
                                (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView?)?.setOnClickListener( EvaluateStep8ClickListener(scope) )
                            }
                            // Status 9 splits on status8. The in-line note says 1 means reviewed
                            // and 0 means not reviewed. Both arms set stepTemp to 9.
                            9 -> {
                                // status8 is compared as an Int. Only 0 takes the full render with
                                // an active "评价" (review) button, and null or any other value
                                // takes the reviewed arm.
                                if ((scope.request.fragment.yundanList)?.get(0)?.status8 == 0) {//是否评价 1已评价 0未评价
                                    scope.request.fragment.stepTemp = 9
                                    (scope.request.fragment.view!!.findViewById(R.id.tv_yuji) as TextView?)?.setVisibility(
                                        View.GONE
                                    )
                                    (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView?)?.setText("评价")
                                    (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView).setTextColor(scope.request.fragment.resources.getColor(R.color.white))
                                    (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView?)?.setBackgroundResource(R.drawable.btn_daizhifu)
                                    (scope.request.fragment.view!!.findViewById(R.id.tv_statue) as TextView?)?.setText("卸货地：")
                                    (scope.request.fragment.view!!.findViewById(R.id.tv_matou) as TextView?)?.setText((scope.request.fragment.yundanList)?.get(0)?.unloadingplace1.toString())
                                    (scope.request.fragment.view!!.findViewById(R.id.tv_matou) as TextView?)?.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                                    // Same status7 == 1 rule as statuses 8 and 10.
                                    if ((scope.request.fragment.yundanList)?.get(0)?.status7 == 1) {
                                        (scope.request.fragment.view!!.findViewById(R.id.tv_weiding) as TextView).setVisibility(View.VISIBLE)
                                    } else {
                                        (scope.request.fragment.view!!.findViewById(R.id.tv_weiding) as TextView).setVisibility(View.GONE)
                                    }
                                    if ((scope.request.fragment.yundanList)?.get(0)?.status8 == 0)
                                        (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView?)?.setOnClickListener(
                                            EvaluateStep9ClickListener(scope)
                                        )
                                    else {
                                        (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView?)?.setText("已评价")
                                        (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView).setTextColor(
                                            scope.request.fragment.resources.getColor(
                                                R.color.color_999
                                            )
                                        )
                                        (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView?)?.setBackgroundResource(R.drawable.btn_daizhifu_hui)
                                    }
                                } else {
                                    // In the reviewed arm, only tv_next changes, to a grey "已评价"
                                    // (reviewed) label that does nothing. tv_yuji, tv_statue,
                                    // tv_matou and tv_weiding keep the values set earlier in this
                                    // block, or by a previous render.
                                    scope.request.fragment.stepTemp = 9
                                    (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView?)?.setText("已评价")
                                    (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView?)?.setOnClickListener(NoOpClickListener)
                                    (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView).setTextColor(
                                        scope.request.fragment.resources.getColor(
                                            R.color.color_999
                                        )
                                    )
                                    (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView?)?.setBackgroundResource(R.drawable.btn_daizhifu_hui)
                                }
                            }
                            // Status 10 is the final step: a grey "已完成" (completed) button that
                            // does nothing.
                            10 -> {
                                // stepTemp 10 is the highest value set by this callback. Like
                                // statuses 7 and 9 reviewed, tv_next gets the shared
                                // NoOpClickListener.
                                scope.request.fragment.stepTemp = 10
                                (scope.request.fragment.view!!.findViewById(R.id.tv_yuji) as TextView?)?.setVisibility(
                                    View.GONE
                                )
                                (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView?)?.setText("已完成")
                                (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView?)?.setOnClickListener(NoOpClickListener)
                                (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView).setTextColor(scope.request.fragment.resources.getColor(R.color.color_999))
                                (scope.request.fragment.view!!.findViewById(R.id.tv_next) as TextView?)?.setBackgroundResource(R.drawable.btn_daizhifu_hui)
                                (scope.request.fragment.view!!.findViewById(R.id.tv_statue) as TextView?)?.setText("卸货地：")
                                (scope.request.fragment.view!!.findViewById(R.id.tv_matou) as TextView?)?.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                                (scope.request.fragment.view!!.findViewById(R.id.tv_matou) as TextView?)?.setText((scope.request.fragment.yundanList)?.get(0)?.unloadingplace1.toString())
                                // Only status7 equal to 1 shows tv_weiding. This is the last view
                                // this callback changes for a type 1 response.
                                if ((scope.request.fragment.yundanList)?.get(0)?.status7 == 1) {
                                    (scope.request.fragment.view!!.findViewById(R.id.tv_weiding) as TextView).setVisibility(View.VISIBLE)
                                } else {
                                    (scope.request.fragment.view!!.findViewById(R.id.tv_weiding) as TextView).setVisibility(View.GONE)
                                }
                            }
                        }
                    }
                }
            }

        }
    }

}
