/*
 * Uploads one local picture with the activity's token, then stores the returned name as a
 * "realm/name" path chosen by fromType. Types 1 and 2 pass it to the presenter as a certificate
 * photo and keep it in testphoto2 or testphoto. Type 6 stores it in strPath and closes the dialog.
 * Type 7 appends it to listPic as one step of a batch over pathList. For type 7 each result,
 * success or error, sends the handler message 0 while paths remain and 1 once the count reaches
 * the list size.
 */
package com.zennomex.pt.shipmaster.act

import android.os.Message
import com.zennomex.pt.shipmaster.utils.HttpUtils
import com.zennomex.pt.shipmaster.utils.QiNiuCallBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AddShipInfoActivity.uploadPic(path: String){
    HttpUtils.upPicToQiNiu(path, token, object : QiNiuCallBack(this@uploadPic, false) {
        override fun upPicToQiNiuSuccess(msg: String?, pics: String?) {
            // With realm "r" and pics "a.jpg", picName becomes "r/a.jpg".
            val picName = "$realm/$pics"
            strpicPath = picName
            when(fromType){
                1 -> {
                    presenter?.testingCertificateCustom2(picName)
                    testphoto2 = strpicPath
                }

                2 -> {
                    presenter?.testingCertificateCustom(picName)
                    testphoto = strpicPath
                }

                6 -> {
                    strPath = picName
                    dialog?.dismiss()
                }
                7 -> {
                    // picNum counts finished uploads in the batch. With three paths, the third
                    // success makes it 3, which is not below the size, so message 1 is sent.
                    picNum ++
                    listPic?.add(picName)
                    // more pictures left: upload the next one, otherwise signal completion
                    if(picNum < pathList!!.size){
                        val message = Message()
                        message.what = 0
                        handler.sendMessage(message)

                    }else{
                        val message = Message()
                        message.what = 1
                        handler.sendMessage(message)
                    }
                }
             }
        }

        override fun onError(msg: String?) {
            // A failed picture of the grid adds nothing and the batch goes on, or ends; a failed
            // single pick closes the dialog.
            if (fromType == 7) {
                picNum ++
                handler.sendEmptyMessage(if (picNum < pathList!!.size) 0 else 1)
            } else {
                dialog?.dismiss()
            }
        }
    })
    withContext(Dispatchers.Main) {
        if(strPath ==""){

        }
    }
}
