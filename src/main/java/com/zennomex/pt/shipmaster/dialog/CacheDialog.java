/*
 * Shows the cache size it was given and, on confirm, clears the cache, then reports and closes.
 * The size is only displayed; nothing here measures it again.
 */
package com.zennomex.pt.shipmaster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.zennomex.pt.shipmaster.R;
import com.zennomex.pt.shipmaster.eventBusBean.CacheBean;
import com.zennomex.pt.shipmaster.utils.CacheUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the cache size and clears the cache; the result goes out as a CacheBean.
 */
public class CacheDialog extends Dialog {
    private final Context context;
    private final String size;

    public CacheDialog(Context context, int themeResId, String size, String xieyi) {
        super(context, themeResId);
        this.context = context;
        this.size = size;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cache_dialog);
        ((TextView) findViewById(R.id.tv_dialog_info)).setText("缓存大小：" + size);
        findViewById(R.id.tv_jujue).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_tongyi).setOnClickListener(v -> {
            // Clearing runs on the click, before the CacheBean is posted, so subscribers see the
            // event only after the cache is cleared.
            CacheUtil.clearAllCache(context);
            EventBus.getDefault().post(new CacheBean("清除成功"));
            dismiss();
        });
    }
}
