/*
 * Base activity that sets up the window, a loading dialog and a preference helper, then builds and
 * wires its presenter. onCreate locks portrait mode and styles the status bar. It then inflates
 * the subclass layout and runs initData, and only after that asks the subclass for its presenter,
 * model and view. onResume rereads the kaiqi preference each time to pick the screen brightness.
 * onDestroy passes teardown to the presenter, which drops its view reference.
 */
package com.zennomex.pt.transport.mvp.base

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.WindowManager

import com.zennomex.pt.shipmaster.dialog.LoadingDialog
import com.zennomex.pt.shipmaster.mvp.model.Model
import com.zennomex.pt.shipmaster.utils.SpHelper
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.view.View

abstract class BaseMvpActivity<M : Model, V : View, P : BasePresenter<M, V>> : AppCompatActivity(), BaseMvp<M, V, P> {
    /**
     * The getter is renamed on the JVM so it does not clash with the explicit getPresenter()
     * below; dialog and spHelper are handled the same way.
     */
    @get:JvmName("presenter")
    var presenter: P? = null
        protected set
    @get:JvmName("dialog")
    var dialog: LoadingDialog? = null
    @get:JvmName("spHelper")
    var spHelper: SpHelper? = null
    fun getPresenter() = presenter
    fun getDialog() = dialog
    fun getSpHelper() = spHelper
    private var kaiqiTemp: String? = "0"
    abstract fun getLayoutId(): Int
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT // 锁定竖屏
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // 设置状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)        //需要设置这个才能设置状态栏颜色
            //实现状态栏图标和文字颜色为暗色
            window.decorView.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE or android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }

        setContentView(getLayoutId())
        if (dialog==null) {
            dialog = LoadingDialog(this)
        }

        spHelper =  SpHelper(this, "appSeeting")

        // This runs before createPresenter, so presenter is still null inside initData.
        initData()
        presenter = createPresenter()
        if (presenter != null) {
            // Both factories must return non-null whenever createPresenter does, or the !! throws.
            presenter?.registerModel(createModel()!!)
            presenter?.registerView(createView()!!)
        }
    }
    open fun initData() { }
    override fun onResume() {
        super.onResume()
        // This is read on every resume, so a change made on another screen takes effect on return.
        kaiqiTemp = spHelper?.getSharedPreference(KeyUitls.kaiqi, "0") as String?
        if (kaiqiTemp=="0") {
            val lp = window.attributes
            // -1/255 is about -0.004, and any negative brightness hands control back to the system
            // setting.
            lp.screenBrightness = -1 / 255.0f
            window.attributes = lp
        }else{
            val lp = window.attributes
            // 0.6/255 is about 0.0024 on the 0–1 scale, a near-minimum override. Any stored value
            // other than "0" reaches this branch, null included.
            lp.screenBrightness = 0.6f / 255.0f
            window.attributes = lp
        }
    }
    //这样就能改变出现在该界面时手机状态栏的颜色
    fun setBarColor(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)        //需要设置这个才能设置状态栏颜色
            // Unlike onCreate, this sets no light-status-bar flag, so the icons go back to light,
            // and the layout extends under the status bar.
            window.decorView.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        if (presenter != null) {
            // This clears the presenter's view reference and runs its onViewDestroy hook.
            presenter?.destroy()
        }
    }
}
