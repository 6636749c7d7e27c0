/*
 * Runs the app's main screen: a bottom bar of three tabs that swap fragments inside fl_layout, a
 * weather banner fed by location fixes, and a startup chain of requests that may pop RedPageDialog
 * windows. initData adds the first fragment, registers with EventBus, asks for permissions, logs
 * in to JMessage, starts the 2-second location client, reads ShareInstall data and asks for a push
 * id. Each fix goes through onLocationChanged, which saves the coordinates to shared preferences,
 * may upload them, and starts a live weather search whose answer onWeatherLiveSearched paints into
 * the banner. Network work runs in the *Task suspend functions launched in GlobalScope on the IO
 * dispatcher; Retrofit callbacks and EventBus handlers then update the views, and temp remembers
 * the selected tab.
 */
package com.zennomex.pt.shipmaster

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.support.v4.content.ContextCompat
import android.util.Log
import android.view.View
import android.widget.Toast

import cn.jpush.im.android.api.JMessageClient

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps2d.LocationSource
import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLive
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch
import com.amap.api.services.weather.WeatherSearchQuery
import com.baidu.techain.ac.TH
import com.zennomex.pt.shipmaster.act.ActionCenterActivity
import com.zennomex.pt.shipmaster.act.WetherActivity
import com.zennomex.pt.shipmaster.bean.FinishBean
import com.zennomex.pt.shipmaster.bean.RedPagerBean
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.bean.UserInfobean
import com.zennomex.pt.shipmaster.dialog.RedPageDialog
import com.zennomex.pt.shipmaster.eventBusBean.MessType
import com.zennomex.pt.shipmaster.eventBusBean.RedFrom
import com.zennomex.pt.shipmaster.fragment.HuoYuanFragment
import com.zennomex.pt.shipmaster.fragment.MineFragment
import com.zennomex.pt.shipmaster.fragment.OrderFragment
import com.zennomex.pt.shipmaster.mvp.model.MainModel
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity
import com.zennomex.pt.transport.mvp.model.MainModelImpl
import com.zennomex.pt.transport.mvp.p.MainPresenter
import com.zennomex.pt.transport.mvp.view.MainView
import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permissions
import com.sh.sdk.shareinstall.ShareInstall
import com.sh.sdk.shareinstall.listener.AppGetInfoListener

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements MainView for its own presenter, LocationSource so an AMap map can switch the one-shot
 * client on and off, AMapLocationListener for both location clients, and the weather listener for
 * live results; every one of these callbacks lands on this single instance.
 */
class MainActivity : BaseMvpActivity<MainModel, MainView, MainPresenter>(), MainView, LocationSource, AMapLocationListener, WeatherSearch.OnWeatherSearchListener {
    internal var mIsCallingPushId = false

    /**
     * Holds the map's listener from activate until deactivate clears it.
     */
    private var mListener: LocationSource.OnLocationChangedListener? = null
    /**
     * The one-shot client that activate and deactivate own; null means it is not running, and that
     * is what lets activate build a fresh one.
     */
    private var mLocationClient: AMapLocationClient? = null
    /**
     * Both clients share this field: activate and initData each overwrite it with their own
     * options, and onDestroy clears it.
     */
    private var mLocationOption: AMapLocationClientOption? = null
    /**
     * The periodic client built in initData; only the lowercase l tells it apart from
     * mLocationClient.
     */
    private var mlocationClient: AMapLocationClient? = null
    /**
     * This field and the next are replaced by a new query and a new search object on every
     * location fix.
     */
    private var mquery: WeatherSearchQuery? = null
    private var mweathersearch: WeatherSearch? = null
    /**
     * The last live weather result; it is read only inside onWeatherLiveSearched.
     */
    private var weatherlive: LocalWeatherLive? = null

    /**
     * Starts true so that fixes upload the position; while it is false, onLocationChanged only
     * saves the fix locally and searches the weather.
     */
    internal var tempDing = true
    private val TARGET_ID = "0001"
    /**
     * The base activity inflates this layout, and the synthetic view fields used below (tv_city,
     * iv_bg, fl_layout and the rest) come from it.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * Only rcode 1000 with a non-null live result updates the banner; any other code or a null
     * result leaves the city, temperature, wind and background as they were. Example: temperature
     * "25" shows as "25°", and windDirection "东" with windPower "3" shows as "东风3级".
     */
    override fun onWeatherLiveSearched(result: LocalWeatherLiveResult?, rcode: Int) {
        if (rcode == 1000) {
            if (result?.liveResult != null) {
                weatherlive = result?.liveResult
                tv_city.text = weatherlive?.city
                tv_wendu.text = "${weatherlive?.temperature}°"
                tv_fengji.text = weatherlive?.windDirection + "风" + weatherlive?.windPower + "级"

                // The weather text must match exactly, and several texts share one image: every
                // rain grade uses yu, while fog, haze and dust use wumai. A text not listed here,
                // or a null weather that the template turns into "null", hits no branch, so the
                // previous background stays.
                when ("${weatherlive?.weather}") {
                    "强风/劲风" -> {
                        iv_bg.setBackgroundResource(R.mipmap.jufeng)
                    }
                    "暴雨-大暴雨" -> {
                        iv_bg.setBackgroundResource(R.mipmap.yu)
                    }
                    "中雨-大雨" -> {
                        iv_bg.setBackgroundResource(R.mipmap.yu)
                    }
                    "中雪-大雪" -> {
                        iv_bg.setBackgroundResource(R.mipmap.daxue)
                    }
                    "大暴雨-特大暴雨" -> {
                        iv_bg.setBackgroundResource(R.mipmap.yu)
                    }
                    "雷阵雨并伴有冰雹" -> {
                        iv_bg.setBackgroundResource(R.mipmap.leizhenyu)
                    }
                    "冷" -> {
                        iv_bg.setBackgroundResource(R.mipmap.yin)
                    }
                    "晴" -> {
                        iv_bg.setBackgroundResource(R.mipmap.taiyang)
                    }
                    "热" -> {
                        iv_bg.setBackgroundResource(R.mipmap.taiyang)
                    }
                    "阴" -> {
                        iv_bg.setBackgroundResource(R.mipmap.yin)
                    }
                    "雨" -> {
                        iv_bg.setBackgroundResource(R.mipmap.yu)
                    }
                    "雪" -> {
                        iv_bg.setBackgroundResource(R.mipmap.xuehua)
                    }
                    "雾" -> {
                        iv_bg.setBackgroundResource(R.mipmap.wumai)
                    }
                    "霾" -> {
                        iv_bg.setBackgroundResource(R.mipmap.wumai)
                    }
                    "中雨" -> {
                        iv_bg.setBackgroundResource(R.mipmap.yu)
                    }
                    "中雪" -> {
                        iv_bg.setBackgroundResource(R.mipmap.zhongxue)
                    }
                    "冻雨" -> {
                        iv_bg.setBackgroundResource(R.mipmap.yujiaxue)
                    }
                    "和风" -> {
                        iv_bg.setBackgroundResource(R.mipmap.yun)
                    }
                    "多云" -> {
                        iv_bg.setBackgroundResource(R.mipmap.yun)
                    }
                    "大雨" -> {
                        iv_bg.setBackgroundResource(R.mipmap.yu)
                    }
                    "大雪" -> {
                        iv_bg.setBackgroundResource(R.mipmap.daxue)
                    }
                    "大雾" -> {
                        iv_bg.setBackgroundResource(R.mipmap.wumai)
                    }
                    "大风" -> {
                        iv_bg.setBackgroundResource(R.mipmap.jufeng)
                    }
                    "少云" -> {
                        iv_bg.setBackgroundResource(R.mipmap.yun)
                    }
                    "小雨" -> {
                        iv_bg.setBackgroundResource(R.mipmap.yu)
                    }
                    "小雪" -> {
                        iv_bg.setBackgroundResource(R.mipmap.xiaxue)
                    }
                    "平静" -> {
                        iv_bg.setBackgroundResource(R.mipmap.yun)
                    }
                    "微风" -> {
                        iv_bg.setBackgroundResource(R.mipmap.yun)
                    }
                    "扬沙" -> {
                        iv_bg.setBackgroundResource(R.mipmap.wumai)
                    }
                    "暴雨" -> {
                        iv_bg.setBackgroundResource(R.mipmap.yu)
                    }
                    "暴雪" -> {
                        iv_bg.setBackgroundResource(R.mipmap.xuehua)
                    }
                    "有风" -> {
                        iv_bg.setBackgroundResource(R.mipmap.yun)
                    }
                    "浮尘" -> {
                        iv_bg.setBackgroundResource(R.mipmap.wumai)
                    }
                    "浓雾" -> {
                        iv_bg.setBackgroundResource(R.mipmap.wumai)
                    }
                    "清风" -> {
                        iv_bg.setBackgroundResource(R.mipmap.yun)
                    }
                    "烈风" -> {
                        iv_bg.setBackgroundResource(R.mipmap.jufeng)
                    }
                    "疾风" -> {
                        iv_bg.setBackgroundResource(R.mipmap.jufeng)
                    }
                    "轻雾" -> {
                        iv_bg.setBackgroundResource(R.mipmap.wumai)
                    }
                    "阵雨" -> {
                        iv_bg.setBackgroundResource(R.mipmap.leizhenyu)
                    }
                    "阵雪" -> {
                        iv_bg.setBackgroundResource(R.mipmap.xuehua)
                    }
                    "风暴" -> {
                        iv_bg.setBackgroundResource(R.mipmap.jufeng)
                    }
                    "飓风" -> {
                        iv_bg.setBackgroundResource(R.mipmap.jufeng)
                    }


                    "中度霾" -> {
                        iv_bg.setBackgroundResource(R.mipmap.wumai)
                    }
                    "严重霾" -> {
                        iv_bg.setBackgroundResource(R.mipmap.wumai)
                    }
                    "大暴雨" -> {
                        iv_bg.setBackgroundResource(R.mipmap.yu)
                    }
                    "强浓雾" -> {
                        iv_bg.setBackgroundResource(R.mipmap.wumai)
                    }
                    "强阵雨" -> {
                        iv_bg.setBackgroundResource(R.mipmap.baoyu)
                    }
                    "沙尘暴" -> {
                        iv_bg.setBackgroundResource(R.mipmap.wumai)
                    }
                    "狂爆风" -> {
                        iv_bg.setBackgroundResource(R.mipmap.jufeng)
                    }
                    "重度霾" -> {
                        iv_bg.setBackgroundResource(R.mipmap.wumai)
                    }
                    "雨夹雪" -> {
                        iv_bg.setBackgroundResource(R.mipmap.yujiaxue)
                    }
                    "雷阵雨" -> {
                        iv_bg.setBackgroundResource(R.mipmap.leizhenyu)
                    }
                    "龙卷风" -> {
                        iv_bg.setBackgroundResource(R.mipmap.longjuanfeng)
                    }
                    "强沙尘暴" -> {
                        iv_bg.setBackgroundResource(R.mipmap.longjuanfeng)
                    }
                    "大雨-暴雨" -> {
                        iv_bg.setBackgroundResource(R.mipmap.yu)
                    }
                    "大雪-暴雪" -> {
                        iv_bg.setBackgroundResource(R.mipmap.daxue)
                    }
                    "强雷阵雨" -> {
                        iv_bg.setBackgroundResource(R.mipmap.baoyu)
                    }
                    "晴间多云" -> {
                        iv_bg.setBackgroundResource(R.mipmap.yun)
                    }
                    "极端降雨" -> {
                        iv_bg.setBackgroundResource(R.mipmap.baoyu)
                    }
                    "热带风暴" -> {
                        iv_bg.setBackgroundResource(R.mipmap.jufeng)
                    }
                    "特大暴雨" -> {
                        iv_bg.setBackgroundResource(R.mipmap.yu)
                    }
                    "特强浓雾" -> {
                        iv_bg.setBackgroundResource(R.mipmap.wumai)
                    }
                    "毛毛雨/细雨" -> {
                        iv_bg.setBackgroundResource(R.mipmap.yu)
                    }
                    "阵雨夹雪" -> {
                        iv_bg.setBackgroundResource(R.mipmap.yujiaxue)
                    }
                    "雨雪天气" -> {
                        iv_bg.setBackgroundResource(R.mipmap.yujiaxue)
                    }
                    "小雨-中雨" -> {
                        iv_bg.setBackgroundResource(R.mipmap.yu)
                    }
                    "小雪-中雪" -> {
                        iv_bg.setBackgroundResource(R.mipmap.zhongxue)
                    }
                }
            }
        }

    }

    /**
     * Only live searches are issued (WEATHER_TYPE_LIVE), so forecast results are not expected and
     * are ignored.
     */
    override fun onWeatherForecastSearched(result: LocalWeatherForecastResult?, rcode: Int) {

    }

    /**
     * Both location clients register this activity as their listener, so fixes from the periodic
     * client and from a map-activated one-shot client both arrive here and go through the same
     * save, upload and weather steps.
     */
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        // A failed fix (non-zero error code, zero coordinates, no city) keeps the last saved one.
        if (amapLocation != null && amapLocation.errorCode != 0) return
        // city, lat and lng are null only when amapLocation itself is null; in that case the
        // string templates below store the text "null".
        val city = amapLocation?.city
        val lat = amapLocation?.latitude
        val lng = amapLocation?.longitude

        val map  = HashMap<String, String>()
        map.put("lng","$lng")
        map.put("lat","$lat")
        map.put("brandName","$city")
        // Values are stored as strings through the templates, so a latitude of 31.2 is saved as
        // "31.2"; each good fix overwrites the previous values under the same KeyUitls keys.
        getSpHelper()?.put(KeyUitls.lng,"$lng")
        getSpHelper()?.put(KeyUitls.lat,"$lat")
        getSpHelper()?.put(KeyUitls.city,"${amapLocation?.city}")
        // Each fix (about every 2 s) uploads the position until the server accepts one
        // (handleLocation then sets tempDing to false).
        if(tempDing){
            getLocation()
        }

        // A new WeatherSearch is built for each fix with this activity as its listener, so answers
        // from earlier searches may still arrive, and each one repaints the banner in the order it
        // comes in.
        mquery = WeatherSearchQuery(amapLocation?.city, WeatherSearchQuery.WEATHER_TYPE_LIVE)//检索参数为城市和天气类型，实时天气为1、天气预报为2
        mweathersearch = WeatherSearch(this)
        mweathersearch?.setOnWeatherSearchListener(this)
        mweathersearch?.setQuery(mquery)
        mweathersearch?.searchWeatherAsyn() //异步搜索

    }
    /**
     * Runs getLocationTask off the main thread and returns at once, so onLocationChanged does not
     * wait for the upload.
     */
    private fun getLocation() {
        GlobalScope.launch (Dispatchers.IO){
            getLocationTask()
        }
    }
    /**
     * Stops and frees the one-shot client, then nulls it so the next activate builds a new client
     * instead of reusing a destroyed one; the periodic client from initData is not touched here.
     */
    override fun deactivate() {
        mListener = null
        if (mLocationClient != null) {
            mLocationClient?.stopLocation()
            mLocationClient?.onDestroy()
        }
        mLocationClient = null

    }

    /**
     * The second link of the startup chain: getYaoQingData calls it after any server answer,
     * whatever the code.
     */
    private fun getManjian() {
        GlobalScope.launch (Dispatchers.IO){
            getManjianTask()
        }
    }
    /**
     * On code "0" it starts getCoupon and shows a RedPageDialog of type "2" with the returned
     * result id; any other code only moves on to getCoupon. A transport failure shows the error as
     * a toast and ends the chain there, so getCoupon is never asked. A null call does nothing.
     */
    internal suspend fun getManjianData(call: Call<RedPagerBean>?){
        if (call != null) {
            call.enqueue(object  : Callback<RedPagerBean>{
                override fun onResponse(call: Call<RedPagerBean>, response: Response<RedPagerBean>) {
                    if (response.body()?.code == "0"){
                        getCoupon()
                        RedPageDialog(this@MainActivity, R.style.MyDialogStyle, "2", "${response.body()?.result?.id}").show()
                    }else{
                        getCoupon()
                    }
                }

                override fun onFailure(call: Call<RedPagerBean>, t: Throwable) {
                    Toast.makeText(this@MainActivity,t.toString(), Toast.LENGTH_LONG).show()

                }

            })
        }
    }
    /**
     * The last link of the chain; only getManjianData reaches it.
     */
    private fun getCoupon() {
        GlobalScope.launch (Dispatchers.IO){
            getCouponTask()
        }
    }
    /**
     * Shows a type "1" RedPageDialog only on code "0"; any other code ends quietly, and a failure
     * shows the error text as a toast.
     */
    internal suspend fun getCouponData(call: Call<RedPagerBean>?){
        if (call != null) {
            call.enqueue(object  : Callback<RedPagerBean>{
                override fun onResponse(call: Call<RedPagerBean>, response: Response<RedPagerBean>) {
                    if (response.body()?.code == "0"){
                        RedPageDialog(this@MainActivity, R.style.MyDialogStyle, "1", "${response.body()?.result?.id}").show()

                    }
                }

                override fun onFailure(call: Call<RedPagerBean>, t: Throwable) {
                    Toast.makeText(this@MainActivity,t.toString(), Toast.LENGTH_LONG).show()

                }

            })
        }
    }

    /**
     * The start of the dialog chain, called once from initData: getYaoQing, then getManjian, then
     * getCoupon, each started from the previous one's response.
     */
    private fun getYaoQing() {
        GlobalScope.launch (Dispatchers.IO){
            getYaoQingTask()
        }
    }
    /**
     * Code "0" shows a type "4" dialog, and getManjian runs next either way. Example: if all three
     * requests return "0", up to three dialogs appear, of types 4, 2 and 1, because each later
     * request is started only after the earlier answer.
     */
    internal suspend fun getYaoQingData(call: Call<RedPagerBean>?){
        if (call != null) {
            call.enqueue(object  : Callback<RedPagerBean>{
                override fun onResponse(call: Call<RedPagerBean>, response: Response<RedPagerBean>) {
                    if (response.body()?.code == "0"){
                        getManjian()
                        RedPageDialog(this@MainActivity, R.style.MyDialogStyle, "4", "${response.body()?.result?.id}").show()

                    }else{
                        getManjian()
                    }
                }

                override fun onFailure(call: Call<RedPagerBean>, t: Throwable) {
                    Toast.makeText(this@MainActivity,t.toString(), Toast.LENGTH_LONG).show()

                }

            })
        }
    }
    /**
     * Called by the map when its location layer is turned on. The client is built only when none
     * exists, so repeated activate calls without a deactivate in between keep the first client.
     */
    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener?) {
        mListener = onLocationChangedListener
        if (mLocationClient == null) {
            mLocationClient = AMapLocationClient(this)
            mLocationOption = AMapLocationClientOption()
            mLocationClient?.setLocationListener(this)
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption?.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            // Takes one fix and then stops, with a 2000 ms network timeout for that request.
            mLocationOption?.setOnceLocation(true);
            mLocationOption?.setHttpTimeOut(2000);
            mLocationClient?.setLocationOption(mLocationOption)
            //设置为单次定位
            mLocationClient?.startLocation()
        }
    }

    /**
     * The three create* hooks give BaseMvpActivity its model, view and presenter; the activity
     * acts as its own view because it implements MainView.
     */
    override fun createModel(): MainModel? {
        return MainModelImpl()
    }

    override fun createView(): MainView? {
        return this
    }

    override fun createPresenter(): MainPresenter? {
        return MainPresenter()
    }

    /**
     * The MainView callbacks from here down are empty, so anything the presenter sends through
     * them to this screen has no effect.
     */
    override fun showProgress() {

    }

    override fun showToast(info: String) {

    }

    override fun errmess(str: String) {

    }

    override fun login(infobean: UserInfobean) {

    }

    override fun setData(result: SendBean) {

    }

    /**
     * Unregisters from EventBus to match the register call in initData, and destroys the periodic
     * client; the one-shot client is released only through deactivate.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mLocationOption = null
        mlocationClient?.onDestroy()
    }

    /**
     * The first fragment added is HuoYuanFragment, which matches the starting temp of 2, so a tap
     * on view_order is ignored until another tab has been chosen.
     */
    override fun initData() {

        supportFragmentManager?.beginTransaction()?.add(R.id.fl_layout, HuoYuanFragment())?.commit()
        // EventBus throws if the same subscriber registers twice, so this check stops a second
        // initData call from failing.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        // The outcome of the permission request goes to InitDataPermissionListener.
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(android.Manifest.permission.CALL_PHONE ,android.Manifest.permission.ACCESS_FINE_LOCATION ,
                android.Manifest.permission.ACCESS_COARSE_LOCATION , android.Manifest.permission.CAMERA , android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE
        ), InitDataPermissionListener())
        // Logs in to JMessage with the phone number saved in prefs, or an empty string if none is
        // saved; the result goes to InitDataLoginCallback.
        JMessageClient.login("${getSpHelper()?.getSharedPreference(KeyUitls.phone,"")}", "JMESSAGE_PASSWORD_PLACEHOLDER", InitDataLoginCallback())

        getYaoQing()
        // Each tab skips setClick when it is already selected, so a repeat tap does not replace
        // the fragment with a fresh instance.
        view_home?.setOnClickListener {
            if(temp != 1){
                setClick(1)
            }

        }
        view_order?.setOnClickListener {
            if(temp != 2){
                setClick(2)
            }
        }
        //我的
        view_mine?.setOnClickListener {
            if(temp != 3){
                setClick(3)
            }
        }
        rl_right?.setOnClickListener {
            startActivity<ActionCenterActivity>()
        }
        rl_tianqi.setOnClickListener {
            startActivity<WetherActivity>()
        }
        // This second client (mlocationClient, separate from mLocationClient used by activate and
        // deactivate) keeps locating every 2000 ms. Each good fix writes lat, lng and city to prefs
        // and starts a new weather search, so there is roughly one search every 2 s.
        mlocationClient = AMapLocationClient(this)
        mLocationOption = AMapLocationClientOption()
        mlocationClient?.setLocationListener(this)
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption?.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        mLocationOption?.setInterval(2000)
        mlocationClient?.setLocationOption(mLocationOption)
        mlocationClient?.startLocation()

        // ShareInstall hands back a JSON string whose "id" is saved unless it contains "LX". Null
        // data, bad JSON or a missing id throws inside the try and is swallowed, so nothing is
        // saved and the earlier value stays.
        ShareInstall.getInstance().getInfo(intent, object : AppGetInfoListener {
            override fun onGetInfoFinish(appData: String?) {
                try {
                    val jsonObject = JSONObject(appData)
                    val id = jsonObject.getString("id")
                    Log.e("mss","***$id")
                    if(!id.contains("LX")){
                        getSpHelper()?.put(KeyUitls.shareInstall,"$id")
                    }
                } catch (e: Exception) {

                }

            }
        })


        // Guard so the push id is not asked for again while a request is running; InitDataPushCallback
        // clears the flag when the answer or an error comes back.
        if (!mIsCallingPushId) {
            mIsCallingPushId = true
            TH.tinvoke(100019, "getPushUid", InitDataPushCallback(this))
        }

    }
    /**
     * Starts saveImgTask in the background and returns "" at once, so the return value never holds
     * a saved path.
     */
    private fun saveImg():String{
        GlobalScope.launch (Dispatchers.IO){
            saveImgTask()
        }
        return ""
    }
    /**
     * Writes bmp as a JPEG at quality 100 into Pictures/ship on external storage, creating the
     * folder when needed, and names the file after the current time in milliseconds plus ".jpg".
     * Write errors are printed and swallowed, the stream is closed in finally, and the path of the
     * target file is returned either way.
     */
    fun saveImageToGallery(context: Context, bmp: Bitmap): String{
        val appDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absoluteFile, "ship")
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val file = File(appDir, fileName)
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return file.path
    }
    /**
     * Runs on every return to the foreground, not only at first start, so both requests are sent
     * again each time.
     */
    override fun onResume() {
        super.onResume()
        getRemind()
        getData()

    }
    private fun getData() {
        GlobalScope.launch (Dispatchers.IO){
            getDataTask()
        }
    }

    private fun getRemind() {
        GlobalScope.launch (Dispatchers.IO){
            getRemindTask()
        }
    }
    /**
     * Runs on the main thread. Type "1" switches to tab 2 (HuoYuanFragment) even when that tab is
     * already showing, because the temp check from the click listeners is not applied here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EvnttRed(redPager : RedFrom){
        if(redPager.type == "1"){
            setClick(2)
        }
    }
    /**
     * mess "10" closes this activity; any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBean(finish: FinishBean){
        if(finish.mess == "10"){
            finish()
        }
    }
    /**
     * The selected tab: 1 is OrderFragment, 2 is HuoYuanFragment and 3 is MineFragment.
     */
    private var temp = 2
    /**
     * Any MessType event forces tab 1 with the same look as setClick(1), but it commits with
     * commitNowAllowingStateLoss, so the switch happens at once and does not throw if the state
     * was already saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBea(messType: MessType){
        iv_home?.setBackgroundResource(R.mipmap.dingdanmie)
        tv_home?.setTextColor(resources.getColor(R.color.color_hei333))
        iv_order?.setBackgroundResource(R.mipmap.huoyuanzhongxin_bai)
        tv_order?.setTextColor(resources.getColor(R.color.tv_color333))
        iv_mine?.setBackgroundResource(R.mipmap.wodemie)
        tv_mine?.setTextColor(ContextCompat.getColor(this,R.color.color_hei333))
        temp = 1
        supportFragmentManager?.beginTransaction()?.replace(R.id.fl_layout, OrderFragment())?.commitNowAllowingStateLoss()
        iv_home?.setBackgroundResource(R.mipmap.dingdanliang)
        tv_home?.setTextColor(resources.getColor(R.color.lan))
        iv_title?.visibility = View.GONE
        tv_title?.visibility = View.VISIBLE
        tv_title?.text = "我的订单"
        tv_title?.setTextColor(ContextCompat.getColor(this,R.color.tv_color333))
    }
    /**
     * First resets all three tabs to their inactive icon and colour, then lights only the chosen
     * one, so after any call at most one tab looks active. A value other than 1, 2 or 3 leaves all
     * three inactive and the fragment unchanged.
     */
    private fun setClick(i: Int){
        iv_home?.setBackgroundResource(R.mipmap.dingdanmie)
        tv_home?.setTextColor(resources.getColor(R.color.color_hei333))
        iv_order?.setBackgroundResource(R.mipmap.huoyuanzhongxin_bai)
        tv_order?.setTextColor(resources.getColor(R.color.tv_color333))
        iv_mine?.setBackgroundResource(R.mipmap.wodemie)
        tv_mine?.setTextColor(ContextCompat.getColor(this,R.color.color_hei333))


        when(i){
            1 -> {
                temp = 1
                supportFragmentManager?.beginTransaction()?.replace(R.id.fl_layout, OrderFragment())?.commit()
                iv_home?.setBackgroundResource(R.mipmap.dingdanliang)
                tv_home?.setTextColor(resources.getColor(R.color.lan))
                // Tab 1 hides the title image and shows a text title; tab 2 does the reverse.
                iv_title?.visibility = View.GONE
                tv_title?.visibility = View.VISIBLE
                tv_title?.text = "我的订单"
                tv_title?.setTextColor(ContextCompat.getColor(this,R.color.tv_color333))
            }
            2 -> {
                temp = 2
                supportFragmentManager?.beginTransaction()?.replace(R.id.fl_layout, HuoYuanFragment())?.commit()
                iv_order?.setBackgroundResource(R.mipmap.huoyuanzhongxin_lan)
                tv_order?.setTextColor(resources.getColor(R.color.lan))
                iv_title?.visibility = View.VISIBLE
                tv_title?.visibility = View.GONE
            }
            3 -> {
                temp = 3
                supportFragmentManager?.beginTransaction()?.replace(R.id.fl_layout, MineFragment())?.commit()
                iv_mine?.setBackgroundResource(R.mipmap.wodeliang)
                tv_mine?.setTextColor(resources.getColor(R.color.lan))
                iv_title?.visibility = View.GONE
                // Tab 3 sets the text and colour before making the title visible; the result
                // matches tab 1 except for the text.
                tv_title?.text = "我的"
                tv_title?.setTextColor(ContextCompat.getColor(this,R.color.tv_color333))
                tv_title?.visibility = View.VISIBLE
            }
        }
    }
}
