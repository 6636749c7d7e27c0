/*
 * Application subclass that sets up the app's third-party SDKs at process start and exposes itself
 * and a shared SpHelper through its companion. onCreate fills the companion fields first. It then
 * starts the TH SDK and queries its push state, initializes the JMessage IM client, initializes
 * SharePreferenceManager under the "sample_configs" name and applies a StrictMode VM policy. It
 * initializes ShareInstall only in the main process and finally configures Bugly with upgrade
 * checks.
 */
package com.zennomex.pt.shipmaster.act

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.Process
import android.os.StrictMode
import android.support.annotation.RequiresApi
import android.util.Log

import cn.jpush.im.android.api.JMessageClient

import com.baidu.techain.ac.Callback
import com.baidu.techain.ac.TH
import com.zennomex.pt.shipmaster.MainActivity
import com.zennomex.pt.shipmaster.jpim.SharePreferenceManager
import com.zennomex.pt.shipmaster.utils.SpHelper
import com.sh.sdk.shareinstall.ShareInstall
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta

class MyApp : Application() {
    var PICTURE_DIR = "sdcard/JChatDemo/pictures/"
    var FILE_DIR = "sdcard/JChatDemo/recvFiles/"
    private val SAMPLE_CONFIGS = "sample_configs"

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    override fun onCreate() {
        super.onCreate()
        spHelper = SpHelper(this, "appSeeting")
        instance = this
        TH.init(this, "YOUR_TH_APP_ID", "YOUR_TH_APP_KEY", 100028, 100019)
        TH.setAgreePolicy(this, true)

        // Both the success and error callbacks only log their first argument.
        TH.tinvoke(100019, "isPushEnabled", object : Callback() {
            override fun onEnd(vararg objects: Any): Any? {
                Log.e("messssssss", "***" + objects[0].toString())
                return null
            }

            override fun onError(vararg objects: Any): Any? {
                Log.e("messssssss", "***" + objects[0].toString())
                return null
            }
        })


        //调用setDebugMode，设置为true，Log日志将会打印到控制台
        JMessageClient.setDebugMode(true)

        JMessageClient.init(this, true)
        SharePreferenceManager.init(this, SAMPLE_CONFIGS)
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()

        if (isMainProcess()) {
            ShareInstall.getInstance().init(applicationContext)
        }

        upDateVersion()

    }

    fun getSAMPLE_CONFIGS(): String {
        return SAMPLE_CONFIGS
    }

    /**
     * Finds this process by pid among the running app processes and compares its name with the
     * package name. A secondary process, such as one named "<package>:push", returns false, as
     * does a pid not in the list.
     */
    fun isMainProcess(): Boolean {
        val mythinkpid = Process.myPid()
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val infoList = activityManager.runningAppProcesses
        for (amTmp in infoList) {
            if (amTmp.pid == mythinkpid) {
                return applicationInfo.packageName == amTmp.processName
            }
        }
        return false
    }

    /**
     * The upgrade settings give an automatic check 1000 ms after init, downloads to the public
     * Downloads folder, an upgrade prompt allowed only over MainActivity, and a download
     * notification. They are all assigned before Bugly.init runs.
     */
    private fun upDateVersion() {
        Beta.autoInit = true
        Beta.autoCheckUpgrade = true
        Beta.initDelay = 1000
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS)
        Beta.showInterruptedStrategy = false

        Beta.canShowUpgradeActs.add(MainActivity::class.java)
        Beta.enableNotification = true
        Bugly.init(applicationContext, "YOUR_BUGLY_APP_ID", true)
    }


    companion object {

        /**
         * Set in onCreate and null before it; the setter is private, so only MyApp assigns it.
         */
        var  instance: MyApp? = null
            private set

        /**
         * Helper over the "appSeeting" preferences file, the same name MapActivity uses for its
         * stored location values.
         */
        var spHelper: SpHelper? = null
            private set

        private val deviceId: String? = null

        private val mContext: Context? = null

    }

}
