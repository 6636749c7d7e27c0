/*
 * Shows a bottom-anchored, full-width rules panel with three lines of text chosen by xieyi. A
 * value of "1" gives the new-user red packet rules, and any other value gives the spend-threshold
 * coupon rules. The back key can't dismiss it, so the close icon is the way out.
 */
package com.zennomex.pt.shipmaster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.zennomex.pt.shipmaster.R;
import com.zennomex.pt.shipmaster.utils.SpHelper;

public class GuiZeDialog extends Dialog {
    String xieyi;
    private TextView tvCancel;
    private TextView tvOk;
    private int errorTime = 1;
    private SpHelper sp;
    private TextView tvDialogTitle;
    private VideoView videoView;
    private String url;
    private String type;
    private WebView webview;
    private String youhuiid;

    /**
     * xieyi must be non-null, because initView calls xieyi.equals. The protected constructor
     * leaves it null, so a dialog built that way throws when it is created.
     */
    public GuiZeDialog(@NonNull Context context, int themeResId, String xieyi) {
        super(context, themeResId);
        this.context = context;
        this.xieyi = xieyi;
        this.sp = new SpHelper(context, "appSeeting");
    }

    protected GuiZeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.guige_layout, null, false);
        setContentView(view);
        // setCancelable(false) blocks closing with the back key; only dismiss() from the close
        // icon ends the dialog.
        setCancelable(false);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvOne = view.findViewById(R.id.tv_one);
        TextView tvTwo = view.findViewById(R.id.tv_two);
        TextView tvThree = view.findViewById(R.id.tv_three);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Exact string match: "1" picks the first rule set, and any other string, including "01"
        // or " 1", takes the else branch. The third line is the same in both branches.
        if (xieyi.equals("1")) {
            tvOne.setText("1.每人可领取一张；");
            tvTwo.setText("2.所有注册新用户都可以获得新人红包699元；");
            tvThree.setText("3.支付订金时抵扣，抵扣金额不超过2%,且只能使用这一个红包，不能和其他优惠券共用。");
        } else {
            tvOne.setText("1.自获得满减券之日起；");
            tvTwo.setText("2.累计结算运费达到5万，可使用500元满减券；");
            tvThree.setText("3.支付订金时抵扣，抵扣金额不超过2%,且只能使用这一个红包，不能和其他优惠券共用。");
        }
    }

}
