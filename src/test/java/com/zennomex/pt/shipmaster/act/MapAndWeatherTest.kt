/*
 * Tests for the map screens and the weather screen that call the screens' AMap listeners directly,
 * with hand-built locations and weather results, and then check markers, camera, views and prefs.
 * Each location fix should also be saved to prefs, which assertSavedFix checks under the lng, lat
 * and "brandName" keys. The forecast test builds and binds a row holder itself instead of waiting
 * for a layout.
 */
package com.zennomex.pt.shipmaster.act

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.location.AMapLocation
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.MapView
import com.amap.api.services.weather.LocalDayWeatherForecast
import com.amap.api.services.weather.LocalWeatherForecast
import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLive
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearchQuery
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.adapter.WetherItemAdapter
import com.zennomex.pt.shipmaster.Screens.app
import com.zennomex.pt.shipmaster.Screens.open
import com.zennomex.pt.shipmaster.Screens.prefs
import com.zennomex.pt.shipmaster.Screens.reach
import com.zennomex.pt.shipmaster.Screens.waitFor
import com.zennomex.pt.transport.config.KeyUitls
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** AMap's servers are out of reach here: the tests hand the screens' listeners what AMap would deliver. */
@RunWith(RobolectricTestRunner::class)
class MapAndWeatherTest {
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.map() = findViewById<MapView>(R.id.map).map
    /**
     * Markers without a title are dropped, and the titles are sorted so the checks do not depend
     * on the order in which markers were added.
     */
    private fun AMap.titles() = mapScreenMarkers.mapNotNull { it.title }.sorted()
    /**
     * Error code 0 marks the fix as a success, so the screens accept and store it.
     */
    private val fix = AMapLocation("gps").apply { latitude = 32.06; longitude = 118.79; city = "南京市"; errorCode = 0 }

    private fun assertSavedFix() {
        assertEquals("118.79", prefs.getSharedPreference(KeyUitls.lng, ""))
        assertEquals("32.06", prefs.getSharedPreference(KeyUitls.lat, ""))
        // The city is stored under the "brandName" key.
        assertEquals("南京市", prefs.getSharedPreference("brandName", ""))
    }

    @Test
    fun theUnloadingPointAndMyPosition() {
        val a = open(MapActivity::class.java, "from" to "2", "shouhuolng" to "121.47", "shouhuolat" to "31.23", "id" to "7")
        assertEquals("卸货地", a.text(R.id.tv_title))
        a.onLocationChanged(fix)
        // On MapActivity the user's own fix adds no titled marker: only the unloading point has
        // one.
        assertEquals(listOf("卸货地"), a.map().titles())
        // The map's own location layer follows the fix that was handed in.
        assertEquals(32.06, a.map().myLocation.latitude, 0.001)
        assertSavedFix()
    }

    @Test
    fun leavingTheMapReleasesItsLocation() {
        val intent = Intent(app, MapActivity::class.java).putExtra("from", "1").putExtra("fahuolng", "118.5").putExtra("fahuolat", "32.5")
        val map = Robolectric.buildActivity(MapActivity::class.java, intent).setup()
        // The location layer is enabled twice on opening; the first client is released.
        waitFor("the first client's release") { shadowOf(app).unboundServiceConnections.size == 1 }
        assertEquals(1, shadowOf(app).boundServiceConnections.size)
        map.pause().stop().destroy()
        waitFor("the location's release") { shadowOf(app).boundServiceConnections.isEmpty() }
    }

    @Test
    fun bothPointsThenMyPosition() {
        val a = open(BigMapActivity::class.java, "fahuolng" to "118.5", "fahuolat" to "32.5", "shouhuolng" to "119.0", "shouhuolat" to "32.0")
        // Sorted, the unloading point's title comes before the loading point's.
        assertEquals(listOf("卸货地", "发货地"), a.map().titles())
        a.onLocationChanged(fix)
        a.onLocationChanged(fix)
        // Each fix adds a marker titled with the city, so two fixes give two more, and the camera
        // moves to the fix's longitude 118.79.
        assertEquals(listOf("南京市", "南京市", "卸货地", "发货地"), a.map().titles())
        assertEquals(118.79, a.map().cameraPosition.target.longitude, 0.001)
        assertSavedFix()
    }

    @Test
    fun liveWeatherAndTheForecast() {
        val a = open(WetherActivity::class.java)
        assertEquals("徐州市", a.text(R.id.tv_title))
        val live = LocalWeatherLive().apply {
            city = "徐州市"; weather = "雷阵雨"; temperature = "25"; windDirection = "东北"; windPower = "3"; humidity = "80"; reportTime = "2024-06-01 10:00"
        }
        a.onWeatherLiveSearched(LocalWeatherLiveResult.createPagedResult(WeatherSearchQuery("徐州市", WeatherSearchQuery.WEATHER_TYPE_LIVE), live), 1000)
        assertEquals("雷阵雨", a.text(R.id.tv_qing))
        assertEquals("25°", a.text(R.id.tv_qing_du))
        assertEquals("东北风3级", a.text(R.id.tv_feng))
        // Humidity is shown with fixed spacing and a percent sign.
        assertEquals("湿度     80%", a.text(R.id.tv_wendu))
        assertEquals("更新于:2024-06-01 10:00", a.text(R.id.tv_update))
        // The thunderstorm weather selects both the icon and the full-screen background.
        assertEquals(R.mipmap.leizhenyu_bai, shadowOf(a.findViewById<ImageView>(R.id.iv_tianqi).background).createdFromResId)
        assertEquals(R.mipmap.dalei, shadowOf(a.findViewById<ImageView>(R.id.iv_beijing).background).createdFromResId)

        val days = (1..4).map { d ->
            LocalDayWeatherForecast().apply { week = "$d"; date = "2024-06-0$d"; nightWeather = "晴"; nightTemp = "18"; dayTemp = "2$d" }
        }
        val forecast = LocalWeatherForecast().apply { weatherForecast = days }
        a.onWeatherForecastSearched(LocalWeatherForecastResult.createPagedResult(WeatherSearchQuery("徐州市", WeatherSearchQuery.WEATHER_TYPE_FORECAST), forecast), 1000)
        val list = a.findViewById<RecyclerView>(R.id.recyview)
        val rows = list.adapter as WetherItemAdapter
        // Four days are handed over, but only three rows are shown: the first day is left out, so
        // row 0 is the second day.
        assertEquals(3, rows.itemCount)
        val first = rows.createViewHolder(list, 0).also { rows.bindViewHolder(it, 0) }.itemView
        // Day "2" is shown with its weekday name.
        assertEquals("周二", first.findViewById<TextView>(R.id.tv_week).text.toString())
        assertEquals("2024-06-02", first.findViewById<TextView>(R.id.tv_date).text.toString())
        // The night temperature comes first and the day temperature second: 18 and "22" for the
        // second day.
        assertEquals("18° / 22°", first.findViewById<TextView>(R.id.tv_wendu).text.toString())
        reach(list) // wholly on the screen, so that each row can be scrolled into sight
    }
}
