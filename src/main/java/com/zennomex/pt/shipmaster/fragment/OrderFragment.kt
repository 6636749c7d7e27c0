/*
 * Shows an AMap 2D map that takes one location fix and marks it, above a list of waybills held in
 * yundanList and a title line filled with fetched messages. Enabling the my-location layer in
 * initMap makes the map call activate, and the client's single fix comes back through
 * onLocationChanged into arrayList and then showSiteOnAmap. Background requests are launched as
 * GlobalScope coroutines on the IO dispatcher. EventBus subscribers are registered in onResume and
 * dropped in onPause, and they reload the data through getData when an event reports success.
 * Clicks on the order card or on a list row post the chosen waybill as a sticky event before
 * opening OrderInfoActivity.
 */
package com.zennomex.pt.shipmaster.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.LocationSource
import com.amap.api.maps2d.MapView
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.MyLocationStyle
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.act.OrderInfoActivity

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @des 接单显示gaode地图，并且定位到自己，并显示数据
 */
class OrderFragment : Fragment(), LocationSource, AMapLocationListener {



    private var param1: String? = null
    private var param2: String? = null
    /**
     * Preferences helper over the "appSeeting" store, created in onCreateView; delorder reads the
     * id key through it, so it is null until the view has been made.
     */
    var sp: com.zennomex.pt.shipmaster.utils.SpHelper? = null
    /**
     * Location entries, each a map with lng, lat and brandName strings; onLocationChanged appends
     * one per successful fix and showSiteOnAmap marks every entry.
     */
    var arrayList: MutableList<HashMap<String, String>>? = java.util.ArrayList()
    /**
     * Map callback received in activate and cleared in deactivate; onLocationChanged forwards a
     * fix to it only while it is set.
     */
    private var mListener: LocationSource.OnLocationChangedListener? = null
    /**
     * Built lazily in activate and destroyed in deactivate, so a non-null value means a location
     * request has been started.
     */
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    private var mapView: MapView? = null
    private var mMap: AMap? = null // 这个是高德的地图类
    /**
     * Adapter built in onCreateView over yundanList, the same list the row click handler indexes
     * into.
     */
    var adpterOrder: com.zennomex.pt.shipmaster.adapter.OrderRecyclerAdapter? = null


    /**
     * 用于判断 运单状态
     */
    var stepTemp = 1


    /**
     * Endpoints sent as strings to BigMapActivity when the zoom icon is tapped; these are their
     * starting values.
     */
    var fahuolng = "120.52"
    var fahuolat = "30.20"
    var shouhuolng = "136.30" // 收货地址 经度
    var shouhuolat = "41.22"// 纬度
    /**
     * Waybills shown in the list and read by both click handlers; the order card always takes
     * element 0.
     */
    var yundanList: MutableList<com.zennomex.pt.shipmaster.bean.OrderFragList.ResultBean.ListBean>? = java.util.ArrayList()


    /**
     * Passed as text to the cancel dialog opened from tv_del_order.
     */
    var orderId: String?="";

    private var zlng: Double? = 0.0
    private var zlat: Double? = 0.0
    private var xlat: Double? = 0.0
    private var xlng: Double? = 0.0
    var arrivaltime: String? = ""
    /**
     * Sent as the status extra when the order card opens OrderInfoActivity; row clicks send no
     * status.
     */
    var mstatus: String? = ""

    /**
     * Called by the map when the location layer is turned off; stopping, destroying and then
     * nulling the client makes the next activate build a fresh one.
     */
    override fun deactivate() {
        mListener = null
        if (mLocationClient != null) {
            mLocationClient!!.stopLocation()
            mLocationClient!!.onDestroy()
        }
        mLocationClient = null
    }

    /**
     * Called by the map once initMap enables the location layer. A client is only built when none
     * exists, so a repeated call while one is alive only swaps the listener. With isOnceLocation
     * set, startLocation yields a single fix.
     */
    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener?) {
        mListener = onLocationChangedListener
        if (mLocationClient == null) {
            mLocationClient = AMapLocationClient(activity)
            mLocationOption = AMapLocationClientOption()

            mLocationClient!!.setLocationListener(this)// 设置定位监听
            mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy// 设置高精度定位模式
            mLocationOption!!.isOnceLocation = true// 单次
            mLocationOption!!.httpTimeOut = 2000// 设置联网超时时间,单位毫秒
            mLocationClient!!.setLocationOption(mLocationOption)// 设置定位参数
            mLocationClient!!.startLocation()// 开始定位
        }
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // An errorCode of 0 marks a successful fix; a null result or any other code is dropped
        // without touching the map or arrayList.
        if (aMapLocation != null && aMapLocation.errorCode == 0) {
            mListener?.onLocationChanged(aMapLocation) // 显示系统小图标
            val city = aMapLocation.city
            val latitude = aMapLocation.latitude//获取纬度
            val longitude = aMapLocation.longitude//获取经度
            val map = java.util.HashMap<String, String>()
            // Coordinates are stored as strings and parsed back to Double in showSiteOnAmap; a
            // latitude of 30.2 is held as "30.2".
            map["lng"] = longitude.toString() + ""
            map["lat"] = latitude.toString() + ""
            map["brandName"] = city
            arrayList?.add(map)
            showSiteOnAmap()
        }
    }

    /**
     * Walks every stored entry, adding a marker titled with its city and moving the camera to it
     * at zoom 7, so the camera rests on the last entry. Entries marked in earlier calls are added
     * again. Each entry needs numeric lat and lng strings, as onLocationChanged writes them.
     */
    internal fun showSiteOnAmap() {

        // An empty list adds no marker and leaves the camera where initMap put it.
        val siteSize = arrayList!!.size

        for (i in 0 until siteSize) {
            val lat = (arrayList?.get(i)?.get("lat") + "").toDouble()
            val lng = (arrayList?.get(i)?.get("lng") + "").toDouble()

            val lat_lng = com.amap.api.maps2d.model.LatLng(lat, lng)
            if (mMap != null) {
                mMap?.addMarker(com.amap.api.maps2d.model.MarkerOptions().position(lat_lng).title(arrayList?.get(i)?.get("brandName") + "") )
            }
            if (mMap != null) {
                mMap?.moveCamera(com.amap.api.maps2d.CameraUpdateFactory.newLatLngZoom(lat_lng, 7f))
            }
        } // 显示地图上的位置

    }

    /**
     * Reads back the two strings newInstance stored in the arguments bundle; both stay null when
     * the fragment has no arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            param1 = arguments!!.getString(com.zennomex.pt.shipmaster.fragment.OrderFragment.Companion.ARG_PARAM1)
            param2 = arguments!!.getString(com.zennomex.pt.shipmaster.fragment.OrderFragment.Companion.ARG_PARAM2)
        }
    }

    /**
     * Inflates the layout, starts the map and its location layer, wires the list and every click
     * handler, then returns the view. mapView.onCreate has to run before initMap, because the map
     * object is taken from the view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_order, container, false)
        val tv_info = view?.findViewById(R.id.tv_info) as TextView?
        tv_info?.text = "暂无订单\r\n请前往货源中心接单"
        // context!! needs the fragment to be attached, which holds while onCreateView runs.
        sp = com.zennomex.pt.shipmaster.utils.SpHelper(context!!, "appSeeting")  // 获取参数


        mapView = view?.findViewById(R.id.map)
        mapView?.onCreate(savedInstanceState)
        // initMap must come before setUpLocationStyle, which styles mMap through a safe call and
        // would do nothing while it is null.
        initMap()  // 初始化地图
        setUpLocationStyle()  // 定位自己位置的样式
        // Layout manager whose default child params fill the width and wrap the height; onMeasure
        // only defers to the parent.
        val linar = object : LinearLayoutManager(activity) {
            override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                return RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            }

            override fun onMeasure(recycler: android.support.v7.widget.RecyclerView.Recycler, state: android.support.v7.widget.RecyclerView.State, widthSpec: Int, heightSpec: Int) {
                super.onMeasure(recycler, state, widthSpec, heightSpec)
            }
        }
        view?.findViewById<XRecyclerView>(R.id.recyview)?.layoutManager = linar // 布局管理器

        view?.findViewById<XRecyclerView>(R.id.recyview)?.isNestedScrollingEnabled = false // 不在嵌套滚动



        adpterOrder = com.zennomex.pt.shipmaster.adapter.OrderRecyclerAdapter(activity, yundanList)
        view?.findViewById<XRecyclerView>(R.id.recyview)?.adapter = adpterOrder

        val linearLayout = view.findViewById(R.id.ll_order) as android.widget.LinearLayout?
        // 点击事件，查看订单但详情，这里点击是，把其中的订单传递给详情页
        linearLayout?.setOnClickListener {
            //只有一个，应该传递过去 查看订单详情
            if (yundanList != null) {
                // status11 "1" opens the detail screen with type "1", any other value with type
                // "0"; the two branches differ only in that extra.
                if (yundanList?.get(0)?.status11 == "1") {

                    // Posted sticky so OrderInfoActivity gets this waybill when it registers after
                    // starting, not only if it is already listening.
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(yundanList?.get(0))

                    val intent = Intent(context, OrderInfoActivity::class.java)
                    // stepTemp starts at 1 and a row click sets it to 0, so after any row tap the
                    // card sends from "0".
                    intent.putExtra("from", stepTemp.toString() + "") // 传输个标记值，用于解释，是否是再接单界面做的
                    intent.putExtra("orderid", yundanList?.get(0)?.id) //运单号
                    intent.putExtra("type", "1")  //1直接进入到回单    0 直接进入到需要装货页面
                    intent.putExtra("status", mstatus)  // 传递状态，到下个页面在做判断
                    context?.startActivity(intent)
                } else {

                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(yundanList?.get(0))

                    val intent = Intent(context, OrderInfoActivity::class.java)
                    intent.putExtra("from", stepTemp.toString() + "") // 传输个标记值，用于解释，是否是再接单界面做的
                    intent.putExtra("orderid", yundanList?.get(0)?.id) //运单号
                    intent.putExtra("type", "0")  //1直接进入到回单    0 直接进入到需要装货页面
                    intent.putExtra("status", mstatus)  // 传递状态，到下个页面在做判断
                    context?.startActivity(intent)
                }
            }
        } // 点击事件结束

        setOrder(view)

        //recycler添加事件
            adpterOrder?.setItemClickListener(object : com.zennomex.pt.shipmaster.config.Interface.OnItemClickLitener {
                // position is taken as one past the list index, so row position 1 reads element 0.
                override fun onItemClick(view: View?, position: Int) {
                    // 取消选中状态
                    val tv_title_info  = this@OrderFragment.view!!.findViewById<TextView>(R.id.tv_title_info)
                    // Clears the selected state that onResume sets on the title line.
                    tv_title_info.isSelected=false;
                    val bean = yundanList?.get(position - 1)
                    // Status 1 opens the detail screen with from "1" and type "1"; any other
                    // status, or a missing bean, uses from "0" and type "-1".
                    if (bean != null && bean.status == 1) {
                        val intent = Intent(context, OrderInfoActivity::class.java)
                        stepTemp = 0
                        org.greenrobot.eventbus.EventBus.getDefault().postSticky(yundanList?.get(position - 1))
                        intent.putExtra("from", "1") // 传输个标记值，用于解释，是否是再接单界面做的
                        intent.putExtra("type", "1")
                        intent.putExtra("orderid", yundanList?.get(position - 1)?.id) //运单号
                        context?.startActivity(intent)
                    } else {
                        val intent = Intent(context, OrderInfoActivity::class.java)
                        stepTemp = 0
                        org.greenrobot.eventbus.EventBus.getDefault().postSticky(yundanList?.get(position - 1))
                        intent.putExtra("from", "0") // 传输个标记值，用于解释，是否是再接单界面做的
                        intent.putExtra("type", "-1") // 传递一个值 ，那么下个界面，可以做出不同的判断
                        intent.putExtra("orderid", yundanList?.get(position - 1)?.id) //运单号
                        context?.startActivity(intent)
                    }
                }

                override fun onItemLongClick(view: View?, position: Int) {
                }
            })

        // 点击事件结束


        //放大,地图
        val iv_fangda = view?.findViewById(R.id.iv_fangda) as ImageView
        // Sends the four coordinate strings as separate extras for BigMapActivity to read back.
        iv_fangda.setOnClickListener {
            val intent = Intent(activity, com.zennomex.pt.shipmaster.act.BigMapActivity::class.java) // 两个点的 经纬度
            intent.putExtra("fahuolng", fahuolng + "")
            intent.putExtra("fahuolat", fahuolat + "")
            intent.putExtra("shouhuolng", shouhuolng + "")
            intent.putExtra("shouhuolat", shouhuolat + "")
            startActivity(intent)
        }

        // 未定位成功
        val tv_weiding = view?.findViewById(R.id.tv_weiding) as TextView
        // Only shows a local toast; this handler sends no request.
        tv_weiding.setOnClickListener {
            val toast = Toast.makeText(activity, "已通知", Toast.LENGTH_SHORT)
            toast.show()
        } // 未定位成功 结束

        // 删除订单
        val tv_del_order = view?.findViewById(R.id.tv_del_order) as TextView
        tv_del_order.setOnClickListener { // 弹出选择框  取消订单的dialog
            // The dialog receives the style, the fixed "12", the order id as a string and the
            // current status.
            com.zennomex.pt.shipmaster.dialog.TsDialog(activity, R.style.MyDialogStyle, "12", "" + orderId, this@OrderFragment.mstatus).show()
        }

        return view
    }

    /**
     * 设置一些amap的属性
     */
    private fun initMap() {
        // The map object is fetched once and reused; mapView must already have had onCreate.
        if (mMap == null) {
            mMap = mapView?.map
        }
        // Setting this fragment as the location source and enabling the layer makes the map call
        // activate, which starts the one-shot location.
        mMap?.setLocationSource(this)// 设置定位监听LocationSource
        mMap?.isMyLocationEnabled = true// 是否可触发定位并显示定位层
        mMap?.uiSettings?.isZoomControlsEnabled = true //显示缩放按钮

        // The starting zoom of 7 matches the zoom showSiteOnAmap uses when it moves to a fix.
        val update = com.amap.api.maps2d.CameraUpdateFactory.zoomTo(7.0f)
        mMap?.moveCamera(update)
    }

    /**
     * 定位到自己的位置，需要设置一些样式
     */
    private fun setUpLocationStyle() {


        // 自定义系统定位蓝点
        val myLocationStyle = MyLocationStyle()
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.hongdian))
        // 自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(0f)
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT)
        // 将自定义的 myLocationStyle 对象添加到地图上
        mMap?.setMyLocationStyle(myLocationStyle)
    }

    /**
     * 获取消息
     */
    private fun getMess() {
        // Runs OrderFragmentGetMess with this fragment on the IO dispatcher; GlobalScope ties the
        // job to no lifecycle, so it can finish after the fragment is paused or destroyed.
        GlobalScope.launch(Dispatchers.IO) { OrderFragmentGetMess(this@OrderFragment)() }
    }

    /**
     * Enqueues the given call and returns at once; a null call does nothing. Retrofit delivers
     * these callbacks on the Android main thread, which the toasts and view updates below depend
     * on.
     */
    internal suspend fun getSData(call: retrofit2.Call<com.zennomex.pt.shipmaster.bean.ListMessBean>?) {
        if (call != null) {
            call.enqueue(object : retrofit2.Callback<com.zennomex.pt.shipmaster.bean.ListMessBean> {

                override fun onFailure(call: retrofit2.Call<com.zennomex.pt.shipmaster.bean.ListMessBean>, t: Throwable) {
                    // The result can arrive after the fragment is detached, when activity is null,
                    // so the toast is skipped then.
                    if (activity != null) {
                        val toast = Toast.makeText(activity, t.toString(), Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }

                // Code "0" is success. Messages are joined with five ideographic spaces, and the
                // title is rewritten after each one, so it ends showing them all; no list shows
                // nothing.
                override fun onResponse(call: retrofit2.Call<com.zennomex.pt.shipmaster.bean.ListMessBean>, response: retrofit2.Response<com.zennomex.pt.shipmaster.bean.ListMessBean>) {
                    if (response.body()?.code == "0") {
                        val sb = StringBuffer()
                        val listBeanXXX = response.body()?.result ?: return
                        for (cn in listBeanXXX) {
                            sb.append(cn.msg + "\u3000\u3000\u3000\u3000\u3000")

                            // The lookup yields null once the fragment's view is gone, and the
                            // title is then left alone.
                            val tv_title_info = view?.findViewById(R.id.tv_title_info) as TextView?

                            if (tv_title_info != null) {
                                tv_title_info.text = sb.toString()
                            }
                        }
                    } else {
                        if (activity != null) {
                            // With a null body the code check fails and msg.toString() on the null
                            // value gives "null", which is what the toast shows.
                            val toast = Toast.makeText(activity, response.body()?.msg.toString(), Toast.LENGTH_SHORT)
                            toast.show()
                        }

                    }
                }
            })
        }
    }

    @SuppressLint("MissingPermission")
    private fun setOrder(inflate: View?) {
    }

    /**
     * 删除订单
     */
    internal suspend fun delorder() {
        var call: retrofit2.Call<com.zennomex.pt.shipmaster.bean.ReultBean>? = null
        // The id is read with "" as default and prefixed with "", so a missing value is sent as an
        // empty string, while a null sp turns it into "null"; call stays null if the client or its
        // api is null.
        call = com.zennomex.pt.transport.mvp.ApiClient().instance?.api?.waybilldelectByList("" + sp?.getSharedPreference(com.zennomex.pt.transport.config.KeyUitls.id, ""))
        // Switches to the main thread before handing the call to delOrder.
        withContext(Dispatchers.Main) { delOrder(call) }
    }

    /**
     * Registers with EventBus only when not yet registered, since registering the same subscriber
     * twice throws. Then it reloads orders and user info, selects the title line, resumes the map
     * and fetches messages.
     */
    override fun onResume() {
        super.onResume()
        // 注册bus
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this)//订阅

        }
        getData()
        getUserInfo()
        // The cast is non-null, so onResume needs the view and its tv_title_info to exist.
        val tv_title_info = view?.findViewById(R.id.tv_title_info) as TextView
        tv_title_info.isSelected = true// 消息

        // MapView needs onResume, onPause and onDestroy forwarded from the host lifecycle,
        // matching the onCreate call in onCreateView.
        if (mapView != null) {
            mapView?.onResume()
        }

        getMess() // 从网络获取 消息 轮播
    }

    /**
     * 页面销毁时，回收相关的组件
     */
    override fun onDestroy() {
        super.onDestroy()
        mLocationOption = null
        mLocationClient = null
        mMap = null
        // Clears the map and location references, then destroys the MapView as its lifecycle
        // requires.
        mapView?.onDestroy()
    }

    internal fun getData() {
        // Runs OrderFragmentGetData with this fragment on the IO dispatcher; the EventBus handlers
        // below call it after each reported success.
        GlobalScope.launch(Dispatchers.IO) { OrderFragmentGetData(this@OrderFragment)() }
    }

    /**
     * This and the entry points below each launch one suspend task on the IO dispatcher and return
     * at once, so callers get no result or error back.
     */
    internal fun cuidan() {
        GlobalScope.launch(Dispatchers.IO) { urgeWaybill() }
    }

    internal fun dingwei() {
        GlobalScope.launch(Dispatchers.IO) { inaccuratePositioning() }
    }

    internal fun zhuanghuoState() {
        // Goes through zhuanghuo, which launches loadingOver the same way.
        zhuanghuo()
    }

    /**
     * 到达卸货点提交
     */
    internal fun xiehuo() {
        GlobalScope.launch(Dispatchers.IO) { arriveUnloading() }
    }

    internal fun setStatue() {
        GlobalScope.launch(Dispatchers.IO) { setStatueTask() }
    }

    /**
     * 到达装货点提交
     */
    private fun zhuanghuo() {
        GlobalScope.launch(Dispatchers.IO) { loadingOver() }

    }


    /**
     * 页面长时间没有获取到焦点时，移动除相关组件
     */
    override fun onPause() {
        super.onPause()
        //移除bus
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)//取消订阅
        if (mapView != null) {
            mapView?.onPause()
        }
    }


    /**
     * 获取app的本地保存的路径
     */
    fun getUserInfo() {
        // Launches getUserInfoTask on the IO dispatcher; onResume calls it right after getData.
        GlobalScope.launch(Dispatchers.IO) { getUserInfoTask() }
    }

    /**
     * Event  查询订单的Bus
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun evenBean(bean: com.zennomex.pt.shipmaster.eventBusBean.CloseOrderBean) {
        // EventBus chooses among the evenBean overloads by event class, here CloseOrderBean. Only
        // the exact text "删除成功" reloads; any other message is shown, and a null one appears as
        // "null".
        when (bean.mess) {

            "删除成功" -> getData()


            else -> {
                val toast = Toast.makeText(activity, "" + bean.mess, Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    /**
     * Event   删除订单
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun evenBean(bean: com.zennomex.pt.shipmaster.eventBusBean.DelectOrder) {
        // Handles DelectOrder events the same way as the CloseOrderBean handler.
        when (bean.mess) {

            "删除成功" -> getData()


            else -> {
                val toast = Toast.makeText(activity, "" + bean.mess, Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    /**
     * Event  取消订单
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun evenCancel(bean: com.zennomex.pt.shipmaster.bean.CancelBean) {
        // Only "取消成功" reloads; unlike the other handlers, a null message shows nothing.
        when (bean.mess) {
            "取消成功" -> getData()
            else -> {
                if (bean.mess != null) {
                    val toast = Toast.makeText(activity, bean.mess, Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
        } // end of when
    }

    /**
     * Event  催单
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun evenBean(bean: com.zennomex.pt.shipmaster.eventBusBean.CuiDanBean) {
        // Only "催单成功" reloads; any other message is shown as a toast.
        when (bean.mess) {

            "催单成功" -> getData()


            else -> {
                val toast = Toast.makeText(activity, "" + bean.mess, Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    /**
     * Event   为了  进入到订单详情之后，会通知到地图，重新加载一下
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun evenB(bean: com.zennomex.pt.shipmaster.eventBusBean.DianJiBean) {
        // "0" reloads the orders; any other value is why the click was not recorded, and is shown.
        when (bean.mess) {

            "0" -> getData()


            else -> {
                val toast = Toast.makeText(activity, "" + bean.mess, Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    companion object {
        private val ARG_PARAM1 = "param1"
        private val ARG_PARAM2 = "param2"


        /**
         * Stores both strings in the arguments bundle rather than in fields, so onCreate can read
         * them back after the system recreates the fragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): OrderFragment {
            val fragment = com.zennomex.pt.shipmaster.fragment.OrderFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}
