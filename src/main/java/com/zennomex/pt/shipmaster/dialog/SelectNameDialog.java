/*
 * Shows a centered, full-width name-search prompt. Tapping the search text posts a SelectName
 * event with the field's current text on the default EventBus, then dismisses. The xieyi, yundanId
 * and status arguments are only stored.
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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.zennomex.pt.shipmaster.R;
import com.zennomex.pt.shipmaster.eventBusBean.SelectName;
import com.zennomex.pt.shipmaster.utils.SpHelper;

import org.greenrobot.eventbus.EventBus;

public class SelectNameDialog extends Dialog {
    String xieyi;
    String status;
    String yundanId;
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
    private EditText etName;
    private TextView tvSearch;

    /**
     * The three string arguments are kept as fields; initView reads none of them. The context
     * drives inflation.
     */
    public SelectNameDialog(Context context, int themeResId, String xieyi, String yundanId,String status) {
        super(context, themeResId);
        this.context = context;
        this.xieyi = xieyi;
        this.yundanId = yundanId;
        this.status = status;
        this.sp = new SpHelper(context, "appSeeting");
    }

    protected SelectNameDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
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
        View view = inflater.inflate(R.layout.select_name_item, null, false);
        setContentView(view);
        // Closing with the back key posts no event; only the search tap reports a value.
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        // etName is kept as a field so the click callback can read its text when tapped, not when
        // the dialog is built.
        etName = view.findViewById(R.id.et_name);
        tvSearch = view.findViewById(R.id.tv_search);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is taken as typed, with no trimming or check, so an empty field posts
                // SelectName(""). The event is posted before dismiss is called.
                EventBus.getDefault().post(new SelectName(etName.getText().toString()));
                dismiss();
            }
        });
    }

}
