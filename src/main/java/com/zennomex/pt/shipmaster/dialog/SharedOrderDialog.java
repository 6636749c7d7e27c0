package com.zennomex.pt.shipmaster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zennomex.pt.shipmaster.R;
import com.zennomex.pt.shipmaster.bean.OrderInfoBean;

/**
 * Shares a cargo order as a link that opens OrderInfoActivity (id, uid, status2).
 */
public class SharedOrderDialog extends Dialog {
    private final Context context;
    private final OrderInfoBean.ResultBean.BookingBean booking;
    private final String sid;
    private final String suid;

    public SharedOrderDialog(Context context, int themeResId, OrderInfoBean.ResultBean.BookingBean booking, String sid, String suid) {
        super(context, themeResId);
        this.context = context;
        this.booking = booking;
        this.sid = sid;
        this.suid = suid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shared_order_dialog);
        String link = "shipmaster://order?id=" + sid + "&uid=" + suid + "&status2=" + booking.getStatus2();
        ((TextView) findViewById(R.id.tv_dialog_info)).setText(link);
        findViewById(R.id.tv_jujue).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_tongyi).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The shared text is the goods name, a space, then the link.
            intent.putExtra(Intent.EXTRA_TEXT, booking.getGoodname() + " " + link);
            // createChooser makes the picker appear every time, even if the user set a default
            // app.
            context.startActivity(Intent.createChooser(intent, "分享订单"));
            dismiss();
        });
    }
}
