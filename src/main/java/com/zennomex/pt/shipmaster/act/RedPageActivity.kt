/*
 * Shows a coupon screen whose two background images are chosen by the "from" intent extra, and
 * submits a claim when the claim button is tapped. initData reads the "from" and "counid" extras,
 * styles the views and wires the clicks. getCoun builds the Retrofit call on the IO dispatcher,
 * then switches to Main and hands it to getData. getData enqueues the call and shows a toast with
 * the result, closing the screen when the response code is "0".
 */
package com.zennomex.pt.shipmaster.act

import android.graphics.Paint
import android.util.Log
import android.widget.Toast
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.ReultBean
import com.zennomex.pt.shipmaster.dialog.GuiZeDialog
import com.zennomex.pt.shipmaster.mvp.base.BaseActivity
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.ApiClient
import kotlinx.android.synthetic.main.activity_red_page.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RedPageActivity : BaseActivity() {

    /**
     * Both fields are overwritten in initData from the intent; a missing extra makes them null.
     */
    private var from: String? = ""
    private var counid: String? = ""

    override fun initData() {
        iv_back.setOnClickListener {
            finish()
        }

        from = intent.getStringExtra("from")
        counid = intent.getStringExtra("counid")

        // Any other value, including null, keeps the layout's default backgrounds.
        when (from) {
            "1" -> {
                iv_bg.setBackgroundResource(R.mipmap.new_red)
                tv_lijilingqu.setBackgroundResource(R.mipmap.lijilingqu)

            }
            "2" -> {
                iv_bg.setBackgroundResource(R.mipmap.manjianred)
                tv_lijilingqu.setBackgroundResource(R.mipmap.lijilq_bai)
            }
        }

        // Assigning replaces every existing paint flag with only the underline flag.
        tv_guize.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        tv_guize.setOnClickListener {
            GuiZeDialog(this, R.style.MyDialogStyle, from).show()
        }

        tv_lijilingqu.setOnClickListener {
            getCoun()
        }
    }

    private fun getCoun() {
        GlobalScope.launch(Dispatchers.IO) {
            // Stays null when ApiClient yields no api; getData then does nothing because enqueue
            // sits behind a safe call.
            var mresult: Call<ReultBean>? = null
            Log.e("红包参数***","${spHelper?.getSharedPreference(KeyUitls.id, "")}***${counid}")
            val api = ApiClient().getInstance()?.api
            if (api != null) {
                // The user id is read from shared preferences with "" as default; a null spHelper
                // turns into the text "null" inside the template.
                mresult = api.insertUserCoupon(
                    "${spHelper?.getSharedPreference(
                        KeyUitls.id,
                        ""
                    )}", counid
                )
            }

            withContext(Dispatchers.Main) {
                getData(mresult)
            }
        }
    }

    suspend fun getData(mresult: Call<ReultBean>?) {
        mresult?.enqueue(object : Callback<ReultBean> {

            override fun onResponse(call: Call<ReultBean>, response: Response<ReultBean>) {
                // A null body falls into the else branch and shows a null message.
                when (response.body()?.code) {
                    "0" -> {
                        Toast.makeText(this@RedPageActivity, "领取成功", Toast.LENGTH_LONG).show()
                        finish()
                    }
                    else -> {
                        Toast.makeText(this@RedPageActivity, response.body()?.msg, Toast.LENGTH_LONG).show()
                    }
                }
            }

            override fun onFailure(call: Call<ReultBean>, t: Throwable) {
                Toast.makeText(this@RedPageActivity, "${t}", Toast.LENGTH_LONG).show()
            }

        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_red_page
    }
}
