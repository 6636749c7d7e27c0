/*
 * Gives access to the API service and uploads a local picture to Qiniu storage, reporting progress
 * through a QiNiuCallBack. upPicToQiNiu builds an uploader configuration, calls onBegin, generates
 * an object key and starts the upload. Its completion handler then calls upPicSuccess with the key
 * from the response, or onError. The upload host and scheme depend on whether the
 * "shipmaster.server" system property is set.
 */
package com.zennomex.pt.shipmaster.utils;

import android.util.Log;

import com.zennomex.pt.shipmaster.config.Interface.ApiService;
import com.zennomex.pt.transport.mvp.ApiClient;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public  class HttpUtils {

    /**
     * Each call builds a new ApiClient and returns the ApiService obtained through its
     * getInstance().
     */
    public static ApiService getService() {
        return new ApiClient().getInstance().getApi();
    }


    public static void upPicToQiNiu(String filepath, String token, final QiNiuCallBack qiNiuCallBack) {
        // With the server setting (see NetUtils.serverUrl), uploads go over plain http to its host.
        String server = System.getProperty("shipmaster.server");
        // Files above the 1 MiB threshold are sent in 512 KiB pieces; for example, a 3 MiB file is
        // uploaded as 6 chunks, while a 900 KiB file goes up in one request.
        Configuration config = new Configuration.Builder().chunkSize(512 * 1024)  //分片上传时，每片的大小
                .putThreshhold(1024 * 1024)  // 启用分片上传阈值
                .connectTimeout(30) // 链接超时
                .useHttps(server == null)  // 是否使用https上传域名
                .responseTimeout(60) // 服务器响应超时
                .recorder(null)  // recorder分片上传时，已上传片记录器
                .zone(server == null ? FixedZone.zone0 : new FixedZone(new String[]{server.replaceFirst("^https?://", "")}))// 设置区域，指定不同区域的上传域名、备用域名、备用IP
                .build();
        UploadManager uploadManager = new UploadManager(config);
        qiNiuCallBack.onBegin();
        Random rand = new Random();
        int randomNumber = rand.nextInt(100);
        DateFormat formater = new SimpleDateFormat("yyyyMMddHHmmss");
        // The key is "icon_", then a 14-digit local timestamp, then an unpadded random number from
        // 0 to 99, so the key can be 19 or 20 characters after the prefix.
        String key = "icon_" + formater.format(new Date()) + randomNumber;
        Log.i("七牛地址", "规范地方规定" + key);
        try {
            // The result is not returned here; it arrives later through this handler, with key,
            // status and response body.
            uploadManager.put(filepath, key, token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    Log.i("七牛地址", "规范地方规定");
                    String pic_key = null;
                    // pic_key stays null when the response is null or has no "key" field. Success
                    // is decided only by info.isOK(), so upPicSuccess can receive a null key.
                    if (response != null) {
                        try {
                            pic_key = response.getString("key");
                        } catch (JSONException e) {
                            Log.e("七牛地址", "ssss" + e.toString());
                            e.printStackTrace();
                        }
                    }

                    Log.i("七牛地址", "dddd" + info);
                    if (info.isOK()) {
                        //上传成功
                        qiNiuCallBack.upPicSuccess("上传成功", pic_key);
                    } else {
                        //上传失败
                        Log.e("七牛地址", "dddd" + info.error);
                        // Every failure is reported with isNet set to true, whatever the cause.
                        qiNiuCallBack.onError(true, "上传失败");
                    }
                }
            }, null);
        } catch (Exception e) {
            //报错
            Log.i("七牛地址", "报错信息：" + e.toString());
        }
        Log.i("七牛地址", "ddddffff");
    }
}
