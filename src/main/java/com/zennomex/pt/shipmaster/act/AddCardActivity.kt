/*
 * Screen that collects bank card details, sends them in one insertBank request and closes itself
 * on success. The user id and phone come from shared preferences, the rest from three text fields,
 * and a progress dialog covers the request.
 */
package com.zennomex.pt.shipmaster.act

import android.widget.Toast
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.InsertBankBean
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.mvp.base.BaseActivity
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.ApiClient
import kotlinx.android.synthetic.main.activity_add_card.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 添加提现银行卡 (bank/insertBank).
 */
class AddCardActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_add_card
    }

    override fun initData() {
        tv_title.text = "添加银行卡"
        viewLeft.setOnClickListener {
            finish()
        }
        tv_ok.setOnClickListener {
            val bean = InsertBankBean()
            bean.uid = "" + spHelper?.getSharedPreference(KeyUitls.id, "")
            bean.mobile = "" + spHelper?.getSharedPreference(KeyUitls.phone, "")
            // Fields are sent exactly as typed; nothing here checks for empty input or trims
            // spaces.
            bean.name = et_bank_name.text.toString()
            bean.number = et_card_number.text.toString()
            bean.cardname = et_card_name.text.toString()
            // Type is fixed at "1" for every card added from this screen.
            bean.type = "1"
            // Shown before the request; both callbacks dismiss it, so it does not stay up after
            // either a reply or a failure.
            dialog?.show()
            ApiClient().getInstance()?.getApi()?.insertBank(bean)?.enqueue(object : Callback<SendBean> {
                override fun onResponse(call: Call<SendBean>, response: Response<SendBean>) {
                    dialog?.dismiss()
                    // A missing body makes code null, which fails the test and falls to the else
                    // branch.
                    if (response.body()?.code == "0") {
                        Toast.makeText(this@AddCardActivity, "添加成功", Toast.LENGTH_SHORT).show()
                        // Closing only on success keeps the typed values on screen so the user can
                        // correct them and retry.
                        finish()
                    } else {
                        Toast.makeText(this@AddCardActivity, response.body()?.msg, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<SendBean>, t: Throwable) {
                    dialog?.dismiss()
                    Toast.makeText(this@AddCardActivity, t.toString(), Toast.LENGTH_SHORT).show()
                }
            })
        }
    }
}
