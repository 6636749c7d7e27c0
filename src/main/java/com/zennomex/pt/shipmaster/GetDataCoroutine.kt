/*
 * Loads the current user's profile and caches selected fields through spHelper. The request is
 * built from the stored id and then enqueued on the main dispatcher, so the callbacks report back
 * asynchronously. On failure, a long toast shows the throwable's text. When the body's code is
 * "0", the money, status, names, boat number and both masked passwords are written to preferences.
 * Any other code, or a null body, writes nothing.
 */
package com.zennomex.pt.shipmaster

import android.util.Log
import android.widget.Toast
import com.zennomex.pt.shipmaster.bean.UserInfobean
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

suspend fun MainActivity.getDataTask() {
    val userInfo: Call<UserInfobean>? = ApiClient().getInstance()?.api?.getUserInfo("" + spHelper?.getSharedPreference(KeyUitls.id, ""))
    withContext(Dispatchers.Main) {

        // enqueue returns at once, so withContext and getDataTask finish before the response
        // arrives and do not wait for the preference writes.
        userInfo?.enqueue(object : Callback<UserInfobean> {
            override fun onFailure(call: Call<UserInfobean>, t: Throwable) {
                Log.e("返回信息rz_status", "****对对对")
                Toast.makeText(this@getDataTask, "" + t.toString(), Toast.LENGTH_LONG).show()

            }

            override fun onResponse(
                call: Call<UserInfobean>,
                response: Response<UserInfobean>
            ) {
                val code = response.body()?.code


                when (code) {
                    "0" -> {
                        val money = response.body()?.result?.money
                        val realstatus = response.body()?.result?.status
                        val password = response.body()?.result?.password
                        val boatno = response.body()?.result?.boatno
                        val  name=response.body()?.result?.name
                        val username = response.body()?.result?.username



                        // A missing username or name is stored as an empty string rather than the
                        // text that concatenating null would give.
                        if (username!=null)      spHelper?.put(KeyUitls.nickname, "" + username) else spHelper?.put(KeyUitls.nickname, "")
                        if (name!=null)       spHelper?.put(KeyUitls.userName, "" + name)
                        else  spHelper?.put(KeyUitls.userName, "")

                        Log.e("返回信息rz_status", "****" + name)

                        val paypasswd = response.body()?.result?.paypasswd

                        // Both passwords pass through KeyUitls.pwdMark before put, so the raw
                        // response values are never handed to spHelper directly.
                        spHelper?.put(KeyUitls.paypasswd, KeyUitls.pwdMark(paypasswd))
                        spHelper?.put(KeyUitls.passwd, KeyUitls.pwdMark(password))
                        spHelper?.put(KeyUitls.money, "" + money)
                        if (boatno!=null)        spHelper?.put(KeyUitls.chuanhao, "" + boatno)
                        else        spHelper?.put(KeyUitls.chuanhao, "")
                        spHelper?.put(KeyUitls.realstatus, "" + realstatus)



                    }
                }

            }


        })
    }


}
