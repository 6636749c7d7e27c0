/*
 * Nickname editing screen built on the MVP base: the click handler hands the request to the
 * presenter, and UpdateName, showToast and showProgress receive the outcome. The field opens with
 * the stored nickname, and a code "0" reply stores the new one before closing.
 */
package com.zennomex.pt.shipmaster.act

import android.widget.Toast
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.UpdateNameBean
import com.zennomex.pt.shipmaster.mvp.model.ImplUpdate
import com.zennomex.pt.shipmaster.mvp.model.UpdateModel
import com.zennomex.pt.shipmaster.mvp.p.PresentUpdate
import com.zennomex.pt.shipmaster.mvp.view.UpdateView
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_update_name.*

/**
 * 修改昵称
 */
class UpdateNameActivity : BaseMvpActivity<UpdateModel, UpdateView, PresentUpdate>(), UpdateView {
    override fun createModel() = ImplUpdate()
    // Returns the activity itself, which implements UpdateView.
    override fun createView() = this
    override fun createPresenter() = PresentUpdate()
    override fun getLayoutId() = R.layout.activity_update_name

    override fun initData() {
        tv_title.text = "修改昵称"
        viewLeft.setOnClickListener { finish() }
        et_nickname.setText("" + spHelper?.getSharedPreference(KeyUitls.nickname, ""))
        tv_ok.setOnClickListener {
            // Only an empty field is rejected; spaces alone pass and are sent as is.
            if (et_nickname.text.toString().isEmpty()) {
                Toast.makeText(this, "请输入昵称", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The four empty strings fill the positional parameters between phone and nickname.
            presenter?.updateName("" + spHelper?.getSharedPreference(KeyUitls.id, ""),
                    "" + spHelper?.getSharedPreference(KeyUitls.phone, ""), "", "", "", "", et_nickname.text.toString())
        }
    }

    override fun UpdateName(result: UpdateNameBean) {
        dialog?.dismiss()
        if (result.code == "0") {
            // Reads the field at reply time, so edits made while waiting are what gets stored.
            spHelper?.put(KeyUitls.nickname, et_nickname.text.toString())
            Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show()
            finish()
        } else {
            Toast.makeText(this, result.msg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showToast(info: String) {
        // Closes the dialog first so the message is not left behind a spinner.
        dialog?.dismiss()
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show()
    }

    override fun showProgress() {
        dialog?.show()
    }
}
