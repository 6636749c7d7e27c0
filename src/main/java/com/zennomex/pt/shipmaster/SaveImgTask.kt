/*
 * Downloads a fixed image with Glide as a 500×500 center-cropped bitmap, then saves it to the
 * gallery on the main thread.
 */
package com.zennomex.pt.shipmaster

import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.saveImgTask() {
    val url="http://p1.so.qhimgs1.com/sdr/200_200_/t01285689f21acb6e61.jpg"
    val mFutureTarget= Glide.with(applicationContext)
        .load(url)
        .asBitmap()
        .centerCrop()
        .into(500,500)
    // get() blocks the current thread until the bitmap loads or loading fails.
    val mBitmap=mFutureTarget.get()
    withContext(Dispatchers.Main){
        saveImageToGallery(this@saveImgTask,mBitmap)
    }

}
