/*
 * Settings screen that opens a CacheDialog with the app's total cache size when tv_cache is
 * tapped, and shows a toast for each CacheBean posted on the default EventBus while it is
 * registered.
 */
package com.zennomex.pt.shipmaster.act

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.dialog.CacheDialog
import com.zennomex.pt.shipmaster.eventBusBean.CacheBean
import com.zennomex.pt.shipmaster.utils.CacheUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MseetingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mseeting)
        findViewById<TextView>(R.id.tv_cache)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val dialog = CacheDialog(this@MseetingActivity, R.style.MyDialogStyle, "" + CacheUtil.getTotalCacheSize(this@MseetingActivity), "")
                dialog.show()
            }
        });
    }

    override fun onResume() {

        super.onResume()
        //注册
        if (!EventBus.getDefault()?.isRegistered(this)!!) {
            EventBus.getDefault()?.register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, where the Toast must be shown.
     */
    @Subscribe( threadMode = ThreadMode.MAIN)
    fun eventFoun(cacebean:CacheBean) {
        Toast.makeText(this, "" + cacebean.xieyi, Toast.LENGTH_SHORT).show()
    }

}
