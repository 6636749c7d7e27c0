/*
 * Shows a form for adding a log entry, with a back button and a fixed title, and checks the form's
 * fields when tv_addlog is tapped. The click handler tests fifteen text fields in a fixed order
 * and shows a short toast naming the first one that is empty. Model, view and presenter come from
 * ImplAddLog, this activity and PresenterAddLog through the BaseMvpActivity overrides at the end.
 */
package com.zennomex.pt.shipmaster.act

import android.widget.Toast
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.mvp.model.ImplAddLog
import com.zennomex.pt.shipmaster.mvp.model.ModelAddLog
import com.zennomex.pt.shipmaster.mvp.p.PresenterAddLog
import com.zennomex.pt.shipmaster.mvp.view.ViewAddLog
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_add_log.*

class AddLogActivity: BaseMvpActivity<ModelAddLog,ViewAddLog,PresenterAddLog>(),ViewAddLog{
    override fun addLogFromUrl(result: SendBean) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_log
    }

    override fun initData() {
        // Closes the screen without any prompt, so typed values are discarded.
        viewLeft?.setOnClickListener { finish() }

        tv_title.text="添加日志"

        // The checks are nested, so each field is tested only when every field before it holds
        // text. At most one toast appears per tap. For example, with the first two fields filled
        // and et_yunshu_price empty, only the "请输入单价" prompt shows and the later fields are not
        // examined. On the next tap the checks start again from et_huowu_name.
        tv_addlog?.setOnClickListener {
            // The comparison is an exact match against "", so text made only of spaces counts as
            // filled.
            if (et_huowu_name.text.toString()=="") {
                val toast = Toast.makeText(this, "请输入货物名称", Toast.LENGTH_SHORT)
                toast.show()
            }else{
                if (et_shuru_duiwei.text.toString()=="") {
                    val toast = Toast.makeText(this, "请输入吨位", Toast.LENGTH_SHORT)
                    toast.show()
                }else{
                    if (et_yunshu_price.text.toString()=="") {
                        val toast = Toast.makeText(this, "请输入单价", Toast.LENGTH_SHORT)
                        toast.show()
                    }else{
                        if (et_fahuo_si.text.toString()=="") {
                            val toast = Toast.makeText(this, "请输入发货公司", Toast.LENGTH_SHORT)
                            toast.show()
                        }else{
                            if (et_fahuoren.text.toString()=="") {
                                val toast = Toast.makeText(this, "请输入发货人姓名", Toast.LENGTH_SHORT)
                                toast.show()
                            }else{
                                if (et_fahuo_phone.text.toString()=="") {
                                    val toast = Toast.makeText(this, "请输入发货人手机号", Toast.LENGTH_SHORT)
                                    toast.show()
                                }else{
                                    // The address is read from a TextView rather than an EditText,
                                    // and its prompt asks the user to choose a city, not type one.
                                    if (tv_fahuo_address.text.toString()=="") {
                                        val toast = Toast.makeText(this, "请选择城市", Toast.LENGTH_SHORT)
                                        toast.show()
                                    }else{
                                        if (et_fahuo_info.text.toString()=="") {
                                            val toast = Toast.makeText(this, "请输入地址", Toast.LENGTH_SHORT)
                                            toast.show()
                                        }else{
                                            if (et_shouhuo_si.text.toString()=="") {
                                                val toast = Toast.makeText(this, "请输入收货公司", Toast.LENGTH_SHORT)
                                                toast.show()
                                            }else{
                                                if (et_shouhuoren.text.toString()=="") {
                                                    val toast = Toast.makeText(this, "请输入收货人姓名", Toast.LENGTH_SHORT)
                                                    toast.show()
                                                }else{

                                                    if (et_shouhuo_phone.text.toString()=="") {
                                                        val toast = Toast.makeText(this, "请输入收货人手机号", Toast.LENGTH_SHORT)
                                                        toast.show()
                                                    }else{
                                                        // Reuses the same city prompt as tv_fahuo_address.
                                                        // Because the checks run in order, this one is
                                                        // reached only after the sender-side city is set.
                                                        if (tv_shouhuo_address.text.toString()=="") {
                                                            val toast = Toast.makeText(this, "请选择城市", Toast.LENGTH_SHORT)
                                                            toast.show()
                                                        }else{
                                                            if (et_shouhuo_info.text.toString()=="") {
                                                                val toast = Toast.makeText(this, "请输入地址", Toast.LENGTH_SHORT)
                                                                toast.show()
                                                            }else{
                                                                // Both date fields use "choose" prompts, so they are
                                                                // checked like the typed fields: only for empty
                                                                // text, not for format or whether unloading comes
                                                                // after loading.
                                                                if (et_zhuanghuo_date.text.toString()=="") {
                                                                    val toast = Toast.makeText(this, "请选择装货日期", Toast.LENGTH_SHORT)
                                                                    toast.show()
                                                                }else{
                                                                    if (et_xiehuo_date.text.toString()=="") {
                                                                        val toast = Toast.makeText(this, "请选择卸货日期", Toast.LENGTH_SHORT)
                                                                        toast.show()
                                                                    }else{
                                                                        // This is the last check in the chain.
                                                                        if (et_dengzha_day.text.toString()=="") {
                                                                            val toast = Toast.makeText(this, "请输入等闸天数", Toast.LENGTH_SHORT)
                                                                            toast.show()
                                                                        }
                                                                    }

                                                                }

                                                            }

                                                        }

                                                    }

                                                }

                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }



        }

    }

    override fun showToast(info: String) {

    }

    override fun createModel(): ModelAddLog? {
        // Supplies the model for the MVP base through the ModelAddLog interface.
        return ImplAddLog()
    }

    override fun createView(): ViewAddLog? {
        // The activity implements ViewAddLog and returns itself as the view.
        return this
    }

    override fun showProgress() {

    }

    override fun createPresenter(): PresenterAddLog? {
        // A new presenter instance is created for each call.
        return PresenterAddLog()
    }
}
