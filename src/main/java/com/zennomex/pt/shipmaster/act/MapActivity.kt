/*
 * Shows the site picked by the "from" extra on an AMap 2D map and records the device's current
 * position. onCreate reads the site's coordinates from the intent into arrayList. It then calls
 * initData, which turns on the map's location layer with this activity as its source, so the map
 * calls activate and init starts a single-shot location client. Each successful fix is passed back
 * to the map for the blue dot and saved to preferences, then showSiteOnAmap adds the site markers
 * and moves the camera to them.
 */
package com.zennomex.pt.shipmaster.act

import android.content.pm.ActivityInfo
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.LocationSource
import com.amap.api.maps2d.MapView
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.maps2d.model.MyLocationStyle
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.mvp.base.BasicActivity
import com.zennomex.pt.shipmaster.utils.SpHelper
import com.zennomex.pt.transport.config.KeyUitls

import java.text.SimpleDateFormat
import java.util.Date

class MapActivity : BasicActivity(), LocationSource, AMapLocationListener {

    /**
     * The map calls this when its location layer is turned off. The listener is cleared first, so
     * a late result is not forwarded, then the client is stopped, destroyed and dropped so a later
     * activate() builds a fresh one.
     */
    override fun deactivate() {
        mListener = null
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = null
    }


    private var aMap: AMap? = null
    /**
     * Callback the map hands to activate(); onLocationChanged forwards fixes to it only while it
     * is non-null, that is between activate() and deactivate().
     */
    private var mListener: LocationSource.OnLocationChangedListener? = null
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    private var mMapView: MapView? = null
    private var myLocationStyle: MyLocationStyle? = null
    private var sphelper: SpHelper? = null
    /**
     * Sites to mark, each a map with "lat" and "lng" as decimal strings and "brandName" as the
     * marker title; onCreate adds at most one entry.
     */
    var arrayList: MutableList<HashMap<String, String>>? = ArrayList()
    private var mid: String? = ""
    private var from: String? = ""
    //高德地图相关信息
    private var fahuolng: String? = ""
    private var fahuolat: String? = ""
    private var shouhuolng: String? = ""
    private var shouhuolat: String? = ""

    /**
     * The map calls this once the location layer is enabled in initData(). Every call builds a new
     * location client through init(), which releases the one before.
     */
    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener?) {

        mListener = onLocationChangedListener
        init()

    }

    override fun onLocationChanged(amapLocation: AMapLocation?) {

        if (amapLocation != null) {
            // Error code 0 means a valid fix; any other code only logs the code and message,
            // leaving preferences and markers unchanged.
            if (amapLocation.getErrorCode() == 0) {
                if (mListener != null) {

                    mListener!!.onLocationChanged(amapLocation)// 显示系统小蓝点
                }

                val locationType = amapLocation.getLocationType()//获取当前定位结果来源，如网络定位结果，详见定位类型表

                val latitude = amapLocation.getLatitude()//获取纬度
                val longitude = amapLocation.getLongitude()
                val accuracy = amapLocation.getAccuracy()
                val address = amapLocation.getAddress()

                val city = amapLocation.getCity()//获取当前城市
                val province = amapLocation.getProvince()
                val city1 = amapLocation.getCity()
                val district = amapLocation.getDistrict()
                val street = amapLocation.getStreet()
                val streetNum = amapLocation.getStreetNum()//街道门牌号信息。
                val cityCode = amapLocation.getCityCode()
                val adCode = amapLocation.getAdCode()
                val aoiName = amapLocation.getAoiName()
                val buildingId = amapLocation.getBuildingId()
                val floor = amapLocation.getFloor()

                val gpsAccuracyStatus = amapLocation.getGpsAccuracyStatus()
                val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val date = Date(amapLocation.getTime())
                Log.e("qqqq", "地址:" +address+ "----国家信息:" + city + "----time--> " + df.format(date))
                // Coordinates are stored in their Double toString form, e.g. 121.47 becomes
                // "121.47", and the city goes under "brandName", the same key name arrayList uses
                // for marker titles.
                sphelper?.put(KeyUitls.lng,longitude.toString())

                sphelper?.put(KeyUitls.lat,latitude.toString())
                sphelper?.put("brandName",city1)
                // Runs on every successful fix, so each fix adds another marker per entry in
                // arrayList.
                showSiteOnAmap()

            } else {
                Log.e("qqqq", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo())
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        setContentView(R.layout.activity_map)

        // 获取地图控件引用
        mMapView = findViewById(R.id.map)
        // MapView must receive onCreate with the saved state before initData calls getMap().
        mMapView?.onCreate(savedInstanceState)// 此方法必须重写

        mid = intent.getStringExtra("id")

        sphelper = SpHelper(this, "appSeeting");


        //标明从哪里过来  1:发货地  2：卸货地
         from = getIntent()?.getStringExtra("from")
        findViewById<FrameLayout>(R.id.viewLeft)?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                finish()
            }
        })


        fahuolng = intent.getStringExtra("fahuolng")
        fahuolat = intent.getStringExtra("fahuolat")
        shouhuolng = intent.getStringExtra("shouhuolng")
        shouhuolat = intent.getStringExtra("shouhuolat")

        Log.e("ssssss",""+ shouhuolat+ "^^^^" + fahuolat)

       // Only "1" and "2" add an entry and set the title; any other value or a missing extra
       // leaves arrayList empty, so no marker is drawn.
       when(from){
           "1"->{
               findViewById<TextView>(R.id.tv_title).setText(" ")
               var map = HashMap<String,String>()
               map.put("lng",fahuolng+"" ?: "")
               map.put("lat",fahuolat+"" ?: "")
               map.put("brandName","发货地")
               arrayList?.add(map)
               findViewById<TextView>(R.id.tv_title)?.setText("发货地")
           }
           "2"->{
               findViewById<TextView>(R.id.tv_title).setText(" ")
               var map = HashMap<String,String>()
               map.put("lng",shouhuolng+"" ?: "")
               map.put("lat",shouhuolat+"" ?: "")
               map.put("brandName","卸货地")
               arrayList?.add(map)
               findViewById<TextView>(R.id.tv_title)?.setText("卸货地")
           }

       }

        // Runs last, so the map is set up only after MapView.onCreate and after arrayList holds
        // the site that a fix will mark.
        initData()

    }

    override fun initData() {

        findViewById<FrameLayout>(R.id.viewLeft)?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                finish()
            }
        })

        // 初始化地图控制器对象
        aMap = mMapView?.getMap()

        // Enabling the location layer with this activity as source is what makes the map call
        // activate() and start positioning.
        if (aMap != null) {
            var settings = aMap?.uiSettings
            aMap?.setLocationSource(this)// 设置定位监听
            settings?.setMyLocationButtonEnabled(true)// 设置默认定位按钮是否显示


            // Starts at zoom 12; a successful fix later moves to zoom 6 on the site through
            // showSiteOnAmap.
            aMap?.moveCamera(CameraUpdateFactory.zoomTo(12f))//地图缩放级别
            aMap?.setLocationSource(this)// 设置定位监听
            //显示蓝色小球
            aMap?.setMyLocationEnabled(true)


        }


        // 自定义系统定位蓝点
        myLocationStyle = MyLocationStyle()
        myLocationStyle?.interval(2000)// 设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。

        if (aMap != null) {
            aMap?.setMyLocationStyle(myLocationStyle)// 将自定义的 myLocationStyle 对象添加到地图上

            aMap?.setMyLocationEnabled(true)//设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false。
        }
        myLocationStyle?.showMyLocation(true)//设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。
        aMap?.setOnMyLocationChangeListener(object : AMap.OnMyLocationChangeListener {
            override fun onMyLocationChange(location: Location?) {
                Log.e("qqqq", "地址:" + location?.latitude + "----国家信息:" +   location?.longitude + "----time--> ")
            }
        })
    }

    /**
     * 激活定位
     */

    private fun init() {
        // Destroys any previous client first, so repeated activate() calls do not leave two
        // clients running.
        mLocationClient?.onDestroy()
        mLocationClient = AMapLocationClient(this.applicationContext)
        mLocationClient?.setLocationListener(this)
        mLocationOption = AMapLocationClientOption()
        mLocationOption?.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        // Single-shot mode, so onLocationChanged normally runs once per activate();
        // setOnceLocationLatest asks for the latest fix rather than the first.
        mLocationOption?.setOnceLocation(true)
        mLocationOption?.setOnceLocationLatest(true)
        mLocationOption?.setInterval(1000)
        // Address lookup fills getAddress() and getCity(), which feed the log and the stored
        // "brandName".
        mLocationOption?.setNeedAddress(true)
        mLocationOption?.setMockEnable(true)
        mLocationOption?.setHttpTimeOut(20000)
        mLocationOption?.setLocationCacheEnable(true)
        mLocationClient?.setLocationOption(mLocationOption)
        mLocationClient?.startLocation()
    }




    private fun showSiteOnAmap() {
        // Each entry becomes one marker titled by its "brandName"; the camera moves to each in
        // turn at zoom 6, so the last entry decides the final view.
        for (i in arrayList!!.indices) {
            val latLng = LatLng((arrayList!![i]["lat"] + "").toDouble(), (arrayList!![i]["lng"] + "").toDouble())

            aMap?.addMarker(MarkerOptions().position(latLng).title(arrayList!![i]["brandName"] + ""))
            //移动地图
            aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 6f))

        }
    }



    override fun onDestroy() {
        super.onDestroy()
        // The map's destroy deactivates the location layer, which releases the location client.
        mMapView?.onDestroy()
    }

    /**
     * MapView needs onResume, onPause and onSaveInstanceState forwarded from the activity to keep
     * its drawing and state in step.
     */
    override fun onResume() {
        super.onResume()
        mMapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView?.onSaveInstanceState(outState)
    }
}
