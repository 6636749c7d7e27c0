/*
 * Shows the live weather and a multi-day forecast for one fixed city, fetched asynchronously
 * through the AMap weather search SDK. onCreate builds the translucent status-bar layout and fires
 * two independent searches, one live and one forecast, each with its own WeatherSearch whose
 * listener is this activity. The two callbacks then fill separate parts of the screen.
 * onWeatherLiveSearched writes text fields and picks icon and background images, and
 * onWeatherForecastSearched feeds a RecyclerView through WetherItemAdapter. The callbacks share no
 * state except the activity's views, so they can arrive in either order.
 */
package com.zennomex.pt.shipmaster.act

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.amap.api.services.weather.LocalDayWeatherForecast
import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLive
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch
import com.amap.api.services.weather.WeatherSearchQuery
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.adapter.WetherItemAdapter

/**
 * Acts as its own OnWeatherSearchListener, so both the live and the forecast search report back to
 * the two override methods below.
 */
class WetherActivity : AppCompatActivity(),WeatherSearch.OnWeatherSearchListener{
    /**
     * Holds only the most recently created search; after onCreate it refers to the forecast
     * search, and the live search instance is no longer referenced here.
     */
    private var mweathersearch:WeatherSearch?=null
    private var mquery:WeatherSearchQuery?=null
    /**
     * Last live result received, kept so its fields can be read when filling the header views.
     */
    private var weatherlive:LocalWeatherLive?=null
    /**
     * Forecast days shown in the list; replaced wholesale by each forecast callback rather than
     * appended to.
     */
    private var data:ArrayList<LocalDayWeatherForecast>?=null
    private var adapter:WetherItemAdapter?=null
    /**
     * Fills the header area from a live-weather result: city, description, temperature, wind,
     * humidity and report time, then chooses the icon and background images from the description
     * text.
     */
    override fun onWeatherLiveSearched(weatherLiveResult: LocalWeatherLiveResult?, i: Int) {
        // Only a result code of exactly 1000 is handled; any other code leaves every view as the
        // layout or onCreate left it.
        if(i == 1000){
            // A null result or a null live object is ignored in the same way as a non-1000 code.
            if(weatherLiveResult?.getLiveResult() != null){
                weatherlive = weatherLiveResult!!.getLiveResult()
                // Replaces the city name onCreate put in the title with the city name the SDK
                // reports.
                findViewById<TextView>(R.id.tv_title).setText(weatherlive?.getCity())
                findViewById<TextView>(R.id.tv_qing).setText(weatherlive?.getWeather())
                // Temperature and humidity are shown as returned with a unit appended; no number
                // parsing happens, so a value of "12" becomes "12°".
                findViewById<TextView>(R.id.tv_qing_du).setText("${weatherlive?.getTemperature()}°")
                findViewById<TextView>(R.id.tv_feng).setText("${weatherlive?.getWindDirection()}风${weatherlive?.getWindPower()}级")
                findViewById<TextView>(R.id.tv_wendu).setText("湿度     ${weatherlive?.getHumidity()}%")
                findViewById<TextView>(R.id.tv_update).setText("更新于:${weatherlive?.getReportTime()}")
                // Concatenating with "" turns a null description into the literal string "null",
                // which matches no branch below, so the images stay unchanged instead of the call
                // failing.
                val type_live:String = weatherlive?.getWeather()+""
                // Maps the exact description string to an icon for iv_tianqi and a background for
                // iv_beijing. Matching is whole-string and case-sensitive with no else branch, so
                // a description not listed, or one with extra spaces, leaves both images at their
                // previous resources. Adding a new weather type means adding a branch here.
                when(type_live){
                    "雨"-> { findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.yu_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yutian) }
                    "多云"-> { findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.yun_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yintian)}
                    "晴"-> { findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.taiyang_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.qingtian)}
                    "雪"-> { findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.xuehua_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.xiaxue)}
                    "阴"-> { findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.yin_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yintian)}
                    "霾"-> { findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.wumai_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yintian)}
                    "雾"-> { findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.wumai_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yin)}
                    "小雨-中雨"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.yu_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yutian)}
                    "小雪-中雪"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.zhongxue_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.xiaxue)}
                    "中雨-大雨"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.yu_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yutian)}
                    "中雪-大雪"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.daxue_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.xiaxue)}
                    "大雨-暴雨"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.yu_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yutian)}
                    "大暴雨-特大暴雨"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.yu_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yutian)}
                    "暴雪"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.daxue_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.xiaxue)}
                    "浮尘"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.wumai_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yin)}
                    "扬沙"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.wumai_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yin)}
                    "强沙尘暴"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.longjuanfeng_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yin)}
                    "浓雾"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.wumai_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yin)}
                    "轻雾"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.wumai_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yin)}
                    "大雾"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.wumai_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yin)}
                    "特强浓雾"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.wumai_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yin)}
                    "强浓雾"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.wumai_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yin)}
                    "中度霾"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.wumai_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yintian)}
                    "重度霾"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.wumai_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yintian)}
                    "严重霾"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.wumai_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yintian)}
                    "暴雨"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.yu_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yutian)}
                    "大雪-暴雪"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.daxue_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.xiaxue)}
                    "阵雪"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.xuehua_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.xiaxue)}
                    "雨雪天气"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.yujiaxue_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yutian)}
                    "阵雨"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.leizhenyu_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yutian)}
                    "雨夹雪"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.yujiaxue_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yutian)}
                    "雷阵雨"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.leizhenyu_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.dalei)}
                    "强雷阵雨"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.baoyu_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yutian)}
                    "雷阵雨并伴有冰雹"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.leizhenyu_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.dalei)}
                    "大风"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.jufeng_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.qingtian)}
                    "小雨"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.yu_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yutian)}
                    "小雪"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.xuehua_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.xiaxue)}
                    "冻雨"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.yujiaxue_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yutian)}
                    "晴间多云"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.yun_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.qingtian)}
                    "中雨"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.yu_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yutian)}
                    "大雨"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.yu_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yutian)}
                    "大雪"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.daxue_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.xiaxue)}
                    "中雪"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.zhongxue_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.xiaxue)}
                    "雪"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.xuehua_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.xiaxue)}
                    "和风"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.yun_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.qingtian)}
                    "龙卷风"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.longjuanfeng_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yin)}
                    "热带风暴"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.jufeng_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.qingtian)}
                    "冷"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.yin_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yin)}
                    "热"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.taiyang_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.qingtian)}
                    "狂爆风"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.jufeng_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yin)}
                    "飓风"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.jufeng_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yin)}
                    "风暴"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.jufeng_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yin)}
                    "强阵雨"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.baoyu_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yutian)}
                    "毛毛雨/细雨"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.yu_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yutian)}
                    "阵雨夹雪"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.yujiaxue_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yutian)}
                    "强风/劲风"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.jufeng_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.qingtian)}
                    "暴雨-大暴雨"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.yu_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yutian)}
                    "少云"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.yun_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.qingtian)}
                    "平静"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.yun_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.qingtian)}
                    "微风"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.yun_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.qingtian)}
                    "有风"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.yun_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.qingtian)}
                    "清风"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.yun_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.qingtian)}
                    "烈风"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.jufeng_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yin)}
                    "疾风"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.jufeng_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.qingtian)}
                    "大暴雨"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.yu_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yutian)}
                    "沙尘暴"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.wumai_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yin)}
                    "极端降雨"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.baoyu_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yutian)}
                    "特大暴雨"->{ findViewById<ImageView>(R.id.iv_tianqi).setBackgroundResource(R.mipmap.yu_bai);findViewById<ImageView>(R.id.iv_beijing)?.setBackgroundResource(R.mipmap.yutian)}

                }
            }
        }
    }

    /**
     * Fills the forecast list from a forecast result. Unlike the live callback, it does not look
     * at the result code i, so a failed search still runs this method.
     */
    override fun onWeatherForecastSearched(localWeatherForecastResult: LocalWeatherForecastResult?, i: Int) {
        // Safe calls make weatherForecast null if the result or its forecastResult is null.
        val weatherForecast = localWeatherForecastResult?.forecastResult?.weatherForecast
        // This is a cast, not a copy, so data and weatherForecast are the same list object. The
        // cast requires the SDK to return an ArrayList; a null value passes through as null.
        data = weatherForecast as ArrayList<LocalDayWeatherForecast>?
        var manager = LinearLayoutManager(this)
        // The list scrolls vertically, one forecast day per row.
        manager.setOrientation(LinearLayoutManager.VERTICAL)
        // The layout manager is set again on every forecast callback, which replaces the previous
        // one.
        findViewById<RecyclerView>(R.id.recyview)?.layoutManager = manager
        // Drops the first forecast day, so rows start from the second entry. Because data is the
        // same object as weatherForecast, this also shrinks the SDK's list. A null list skips the
        // call, but an empty non-null list throws IndexOutOfBoundsException.
        data?.removeAt(0)
        // A new adapter is built for each callback and handed the already-trimmed list.
        adapter= WetherItemAdapter(this,data)
        findViewById<RecyclerView>(R.id.recyview)?.adapter=adapter
        // Passes the same list to the adapter a second time, after it is attached to the
        // RecyclerView.
        adapter?.setList(data)
        // Logs the size after the removal above, since both names point to one list. For example,
        // four returned days log 3.
        Log.e("hahha",""+weatherForecast?.size)
    }


    /**
     * Sets up the window and views and starts both weather searches. Results arrive later through
     * the listener methods, not before these calls return.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before any findViewById call here or in the callbacks.
        setContentView(R.layout.activity_wether)
        // API 21 and up gets a fully transparent status bar drawn over the content. API 19 and 20
        // fall back to translucent status and navigation flags. Below 19 the window is left as is.
        if (Build.VERSION.SDK_INT >= 21) {
            // Translucent status has to be cleared before statusBarColor takes effect, because the
            // translucent flag overrides a custom bar color.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            val decorView = window.decorView
            // Lets the layout extend under the status bar while keeping insets stable, so content
            // sits behind the transparent bar.
            val option =(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            decorView.systemUiVisibility = option
            // Needed for the window to paint the status bar background itself, which
            // statusBarColor relies on.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // On API 21 and up the bar color is set fully transparent, so the layout shows
            // through. The else branch covers API 19 and 20 only.
            window.statusBarColor = Color.TRANSPARENT } else if (Build.VERSION.SDK_INT >= 19) { window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) }
        // First search asks for live weather for the fixed city string. The same string appears in
        // the forecast query and the initial title, so all three need changing together.
        mquery = WeatherSearchQuery("徐州市",WeatherSearchQuery.WEATHER_TYPE_LIVE)
        // Each query gets its own WeatherSearch instance. Reusing one object and calling setQuery
        // again could replace the live query before it runs.
        mweathersearch= WeatherSearch(this)
        // The listener must be attached before searchWeatherAsyn, or the result would have nowhere
        // to go.
        mweathersearch?.setOnWeatherSearchListener(this)
        mweathersearch?.setQuery(mquery)
        mweathersearch?.searchWeatherAsyn() //异步搜索
        // Second search asks for the forecast of the same city. Its result goes to
        // onWeatherForecastSearched, while the live result goes to onWeatherLiveSearched.
        mquery = WeatherSearchQuery("徐州市",WeatherSearchQuery.WEATHER_TYPE_FORECAST)
        mweathersearch= WeatherSearch(this)
        mweathersearch?.setOnWeatherSearchListener(this)
        mweathersearch?.setQuery(mquery)
        mweathersearch?.searchWeatherAsyn() //异步搜索
        // Gives data an empty list until the forecast callback replaces it with the SDK's list.
        data= ArrayList()
        // This background color is overridden by the white set at the end of onCreate, so ll_bg
        // ends up white.
        findViewById<LinearLayout>(R.id.ll_bg).setBackgroundColor(resources.getColor(R.color.lan))
        // The back row simply closes the activity; no result is set for the caller.
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }
        // Shown until the live callback replaces it with the city name from the result, and kept
        // if that search fails or returns a non-1000 code.
        findViewById<TextView>(R.id.tv_title).setText("徐州市")
        findViewById<LinearLayout>(R.id.ll_bg).setBackgroundColor(resources.getColor(R.color.white))
    }
}
