/*
 * Shows an AMap 2D map that marks a shipping point and an unloading point taken from intent
 * extras, plus the device's own position once a fix arrives. onCreate prepares the MapView and
 * calls initData, which makes this activity the map's location source, queues both points in
 * arrayList and draws them through showSiteOnAmap. When the map turns on its location layer it
 * calls activate, which starts a one-shot AMapLocationClient. Its result comes back in
 * onLocationChanged, which moves the blue dot, stores the coordinates through sphelper, and queues
 * and draws a marker titled with the city. The lifecycle overrides pass each event on to the
 * MapView.
 */
package com.zennomex.pt.shipmaster.act

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.LocationSource
import com.amap.api.maps2d.MapView
import com.amap.api.maps2d.UiSettings
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.maps2d.model.MyLocationStyle
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.utils.SpHelper
import com.zennomex.pt.transport.config.KeyUitls

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Serves as both the map's LocationSource and the location client's listener, so each fix it
 * receives is handed back to the map through mListener.
 */
class BigMapActivity : AppCompatActivity(), LocationSource, AMapLocationListener {

    private var aMap: AMap? = null
    /**
     * Set by the map in activate and cleared in deactivate; while it is null, fixes still add
     * markers but the blue dot does not move.
     */
    private var mListener: LocationSource.OnLocationChangedListener? = null
    var mLocationClient: AMapLocationClient? = null
    var mLocationOption: AMapLocationClientOption? = null
    private var mMapView: MapView? = null
    private var myLocationStyle: MyLocationStyle? = null
    private var sphelper: SpHelper? = null
    private var mid: String? = ""
    /**
     * Queue of markers waiting to be drawn, each holding "lat", "lng" and "brandName" (the title)
     * as text; showSiteOnAmap empties it after drawing.
     */
    var arrayList: MutableList<HashMap<String, String>>? = ArrayList()//位置信息
    private var fahuolng: String? = ""//发货经度
    private var fahuolat: String? = ""//发货纬度
    private var shouhuolng: String? = ""//收货经度
    private var shouhuolat: String? = ""//收货纬度


    override fun deactivate() {
        mListener = null
    }

    /**
     * Each call builds and starts a new location client through init, so the first fix arrives
     * later in onLocationChanged, not during this call.
     */
    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener?) {
        mListener = onLocationChangedListener
        init()
    }

    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (amapLocation != null) {
            // Error code 0 marks a good fix; any other code is dropped, so no marker appears and
            // nothing is stored.
            if (amapLocation.errorCode == 0) {
                mListener?.onLocationChanged(amapLocation)// 显示系统小蓝点
                val locationType = amapLocation.locationType
                val latitude = amapLocation.latitude//获取纬度
                val longitude = amapLocation.longitude//获取经度
                val accuracy = amapLocation.accuracy//获取精度信息
                val address = amapLocation.address//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                val country = amapLocation.city
                val province = amapLocation.province//省信息
                val city = amapLocation.city//城市信息
                val district = amapLocation.district//城区信息
                val street = amapLocation.street//街道信息
                val streetNum = amapLocation.streetNum//街道门牌号信息
                val cityCode = amapLocation.cityCode//城市编码
                val adCode = amapLocation.adCode//地区编码
                val aoiName = amapLocation.aoiName//获取当前定位点的AOI信息
                val buildingId = amapLocation.buildingId//获取当前室内定位的建筑物Id
                val floor = amapLocation.floor//获取当前室内定位的楼层
                val gpsStatus = amapLocation.gpsAccuracyStatus//获取GPS的当前状态
                //获取定位时间
                val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val date = Date(amapLocation.time)
                val time = df.format(date)

                // The fix joins the same queue as the intent points, with the city as its marker
                // title, so showSiteOnAmap below draws it and centres the camera on it.
                val map = HashMap<String, String>()
                map["lng"] = longitude.toString()
                map["lat"] = latitude.toString()
                map["brandName"] = city
                arrayList?.add(map)
                // These keys keep the last good fix as decimal text, for example longitude 121.47
                // is stored as "121.47".
                sphelper?.put(KeyUitls.lng, longitude.toString())//设置最新经度
                sphelper?.put(KeyUitls.lat, latitude.toString())//设置最新纬度
                sphelper?.put("brandName", city)//设置最新城市
                showSiteOnAmap()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.activity_fang_da)
        mMapView = findViewById(R.id.map)
        // The MapView must get onCreate before initData reads its map below.
        mMapView?.onCreate(savedInstanceState)
        mid = intent.getStringExtra("id")
        sphelper = SpHelper(this, "appSeeting")
        findViewById<ImageView>(R.id.iv_map).setOnClickListener {
            finish()
        }
        initData()
    }


    private fun init() {
        mLocationClient = AMapLocationClient(applicationContext)
        mLocationClient?.setLocationListener(this)
        mLocationOption = AMapLocationClientOption()
        mLocationOption?.locationMode =
            AMapLocationClientOption.AMapLocationMode.Hight_Accuracy//高精度
        // One-shot mode: each startLocation call yields a single result in onLocationChanged.
        mLocationOption?.isOnceLocation = true//单次定位
        mLocationOption?.isOnceLocationLatest = true
        mLocationOption?.interval = 1000//每一秒定位一次
        mLocationOption?.isNeedAddress = true
        // Simulated locations are accepted as real fixes.
        mLocationOption?.isMockEnable = true
        // Network timeout in milliseconds, that is 20 seconds.
        mLocationOption?.httpTimeOut = 20000
        mLocationOption?.isLocationCacheEnable = true
        mLocationClient?.setLocationOption(mLocationOption)
        mLocationClient?.startLocation()
    }

    fun initData() {
        findViewById<FrameLayout>(R.id.viewLeft)?.setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_title)?.text = " "
        var mUiSettings: UiSettings? = null//设置amap的属性
        aMap = mMapView?.map
        if (aMap != null) {
            mUiSettings = aMap?.uiSettings//实例化UiSettings类
            aMap?.setLocationSource(this)// 设置定位监听
            mUiSettings?.isMyLocationButtonEnabled = true// 是否显示定位按钮
            // Sets the starting zoom; showSiteOnAmap then keeps zoom 7 as it centres on each
            // marker.
            aMap?.moveCamera(CameraUpdateFactory.zoomTo(7f))//设置缩放级别
            aMap?.setLocationSource(this)// 设置定位监听
            aMap?.isMyLocationEnabled = true// 是否可触发定位并显示定位层
        }

        myLocationStyle = MyLocationStyle()//初始化定位蓝点样式类
        // Blue-dot refresh interval of 2000 ms, that is 2 seconds.
        myLocationStyle?.interval(2000)//设置连续定位模式下的定位间隔，单位为毫秒
        aMap?.setMyLocationStyle(myLocationStyle)
        aMap?.isMyLocationEnabled = true//显示定位层并可触发定位
        myLocationStyle?.showMyLocation(true)
        //经度 纬度
        aMap?.setOnMyLocationChangeListener { location ->
            Log.e("qqqq", "地址:${location?.latitude}" + "----" + "国家信息:${location?.longitude}" + "----time--> ")
        }
        // The extras arrive as text and are kept unparsed here; showSiteOnAmap turns them into
        // numbers when it builds each LatLng.
        fahuolng = intent.getStringExtra("fahuolng")//发货地
        fahuolat = intent.getStringExtra("fahuolat")//发货地
        shouhuolng = intent.getStringExtra("shouhuolng")//收货地
        shouhuolat = intent.getStringExtra("shouhuolat")//收货地
        val fahuo = HashMap<String, String>()
        fahuo["lng"] = fahuolng.toString()
        fahuo["lat"] = fahuolat.toString()
        fahuo["brandName"] = "发货地"

        val shouhuo = HashMap<String, String>()
        shouhuo["lng"] = shouhuolng.toString()
        shouhuo["lat"] = shouhuolat.toString()
        shouhuo["brandName"] = "卸货地"
        // The shipping point is queued first, so the camera ends on the unloading point after
        // drawing.
        arrayList?.add(fahuo)//添加发货地
        arrayList?.add(shouhuo)//添加收货地
        showSiteOnAmap()
    }

    private fun showSiteOnAmap() {
        // The camera is moved once per entry, so it comes to rest on the last entry in the list,
        // at zoom 7. Drawn entries leave the list, so each marker is added once.
        for (i in 0 until arrayList!!.size) {
            // LatLng takes latitude first, so an entry with lat "31.2" and lng "121.5" becomes
            // LatLng(31.2, 121.5).
            val latLng =
                LatLng((arrayList!![i]["lat"] + "").toDouble(), (arrayList!![i]["lng"] + "").toDouble())
            aMap?.addMarker(
                MarkerOptions().position(latLng)
                    .title(arrayList!![i]["brandName"] + "")
            )
            aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 7f))//设置缩放级别
        }
        arrayList?.clear()
    }

    /**
     * mLocationClient is only created once activate has run, so the null-checked call skips it if
     * the map never asked for location.
     */
    override fun onDestroy() {
        super.onDestroy()
        mMapView?.onDestroy()
        //销毁定位客户端，同时销毁本地定位服务。
        mLocationClient?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mMapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView?.onPause()
    }

    /**
     * Passing the bundle on lets the MapView restore its own state when the activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView?.onSaveInstanceState(outState)
    }
}
