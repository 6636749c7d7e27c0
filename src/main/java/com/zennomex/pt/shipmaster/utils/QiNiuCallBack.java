/*
 * Abstract upload callback. upPicSuccess and onError forward to abstract hooks that subclasses
 * implement, and onError drops its isNet flag. onBegin does nothing unless overridden. The
 * constructor keeps the context and ignores picOrMovie.
 */
package com.zennomex.pt.shipmaster.utils;

import android.content.Context;

public abstract class QiNiuCallBack {

    Context context;

    public QiNiuCallBack(Context con, boolean picOrMovie) {
        this.context = con;
    }

    public void upPicSuccess(String result, String pic_url) {
        upPicToQiNiuSuccess(result, pic_url);
    }

    public void onError(boolean isNet, String error_info) {
        onError(error_info);
    }

    protected abstract void onError(String error_info);

    protected abstract void upPicToQiNiuSuccess(String result, String pic_url);

    public void onBegin() {

    }
}
