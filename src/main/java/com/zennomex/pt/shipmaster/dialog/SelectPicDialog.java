/*
 * Shows a full-screen agreement prompt with a styled notice and reports the choice through the
 * default EventBus. The refuse button posts an AgreBean and the agree button posts an AgreDiaBean,
 * and both then dismiss. The back key can't dismiss the prompt, so one of the two buttons must be
 * pressed.
 */
package com.zennomex.pt.shipmaster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.zennomex.pt.shipmaster.R;
import com.zennomex.pt.shipmaster.eventBusBean.AgreDiaBean;
import com.zennomex.pt.shipmaster.utils.SpHelper;

import org.greenrobot.eventbus.EventBus;

public class SelectPicDialog extends Dialog {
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
    String yundanId;
    private TextView tvDialogInfo;

    /**
     * The only public constructor takes no agreement arguments; the text shown is fixed in
     * initView.
     */
    public SelectPicDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.sp = new SpHelper(context, "appSeeting");
    }

    protected SelectPicDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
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
        View view = inflater.inflate(R.layout.buy_agre_item, null, false);
        setContentView(view);
        // With cancel disabled, the back key can't close the prompt, so every exit goes through an
        // event post.
        setCancelable(false);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Both dimensions are MATCH_PARENT, so the window fills the screen and the bottom gravity
        // leaves its placement unchanged.
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        TextView tv_jujue = view.findViewById(R.id.tv_jujue);
        TextView tv_tongyi = view.findViewById(R.id.tv_tongyi);
        tvDialogTitle = view.findViewById(R.id.tv_dialog_title);
        tvDialogInfo = view.findViewById(R.id.tv_dialog_info);
        // Html.fromHtml parses the font tags so the two agreement titles are drawn in the given
        // color. They are styled text only, since no link or click handling is attached here.
        tvDialogInfo.setText(Html.fromHtml("请您务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款。如果您不同意本协议的任何内容，请不要进行确认及后续操作。本协议构成您注册、使用示例平台之先决条件。您可阅读<font color='#6699ff'>《服务协议》</font>和<font color='#6699ff'>《隐私政策》</font>了解详细信息。如您同意，请点击“同意”开始接受我们的服务"));
        tv_jujue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribers to AgreBean decide what refusal means. The event is posted before
                // the dialog dismisses.
                EventBus.getDefault().post(new AgreBean());
                dismiss();
            }
        });
        tv_tongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribers to AgreDiaBean receive the acceptance. As with refusal, the event is
                // posted before dismiss.
                EventBus.getDefault().post(new AgreDiaBean());
                dismiss();
            }
        });
    }

}
