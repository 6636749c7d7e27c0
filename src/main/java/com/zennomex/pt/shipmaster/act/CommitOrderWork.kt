/*
 * Sends an insertImmediatelyWaybill request for the order shown in OrderInfoActivity and reports
 * the result on that screen. The request fields come from the activity's stored preferences, its
 * order fields and the et_time input. The call is built on the caller's dispatcher, then enqueued
 * from Dispatchers.Main so Retrofit runs it asynchronously. A code of "0" shows a toast and closes
 * the activity. Any other reply either opens ZhongDialog once or toasts the server message.
 */
package com.zennomex.pt.shipmaster.act

import android.widget.EditText
import android.widget.Toast
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.dialog.ZhongDialog
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommitOrderWork {
    suspend fun commitOrderWork(activity: OrderInfoActivity) {
        // If ApiClient's instance or its api is null, call stays null and the later enqueue is
        // skipped, so the user sees no toast at all.
        val call = ApiClient().getInstance()?.api?.let {
            it.insertImmediatelyWaybill(
                activity.spHelper?.getSharedPreference(KeyUitls.id, "").toString(),
                activity.spHelper?.getSharedPreference(KeyUitls.userName, "").toString(),
                activity.orderid.toString() + "",
                activity.distance.toString() + "",
                activity.findViewById<EditText>(R.id.et_time).text.toString(),
                "" + activity.spHelper?.getSharedPreference(KeyUitls.lng, "").toString(),
                "" + activity.spHelper?.getSharedPreference(KeyUitls.lat, "").toString(),
                "" + activity.stryouhui.toString(),
                "" + activity.reduction2.toString(),
                "" + activity.strRed.toString(),
                activity.couponid2,"1"
            )
        }
        withContext(Dispatchers.Main) {
            call?.enqueue(object : Callback<SendBean> { //Retrofit 自带的回调接口
                override fun onFailure(call: Call<SendBean>, t: Throwable) {
                    Toast.makeText(activity, t.toString(), Toast.LENGTH_SHORT).show()
                }

                override fun onResponse(
                    call: Call<SendBean>,
                    response: Response<SendBean>
                ) {
                    // A missing body, as with a non-2xx response, gives a null code and falls to
                    // the else branch.
                    when (response.body()?.code) {
                        "0" -> {
                            Toast.makeText(activity, "接单成功", Toast.LENGTH_SHORT).show()
                            activity.finish()

                        }
                        else -> {
                            // While the stored first value reads as empty, a failure opens
                            // ZhongDialog and stores "1". Only that first failure gets the dialog;
                            // later ones toast the server msg.
                            activity.firstTemp =
                                "" + activity.spHelper?.getSharedPreference(KeyUitls.first, "")

                            if (activity.firstTemp == "") {
                                var dialogs = ZhongDialog(activity, R.style.MyDialogStyle, "1", "")
                                dialogs.show()
                                activity.spHelper?.put(KeyUitls.first, "1")
                            } else {
                                Toast.makeText(
                                    activity,
                                    response.body()?.msg.toString(),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                        }
                    }
                }
            })
        }
    }

}
