/*
 * A centered, full-window dialog that shows the xiugai_item layout with a close icon, a text field
 * and a tvJuJue button. The close icon and tvJuJue both only dismiss it, and because it is not
 * cancelable, they are the only way to close it.
 */
package com.zennomex.pt.shipmaster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennomex.pt.shipmaster.R;
import com.zennomex.pt.shipmaster.utils.SpHelper;

public class XiuGaiDialog extends Dialog {

    private Context context;
    String xieyi;
    private ImageView ivChao;
    private TextView tvJuJue;
    private EditText etShuRu;
    private com.zennomex.pt.shipmaster.utils.SpHelper sp;


    public XiuGaiDialog(Context context, int themeResId, String xieyi) {
        super(context, themeResId);
        this.context = context;
        this.xieyi = xieyi;
        // backed by the "appSeeting" preferences, the same file the other dialogs read.
        sp = new SpHelper(context, "appSeeting");

    }

    protected XiuGaiDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.xiugai_item, null, false);
        setContentView(view);
        setCancelable(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Dialog.findViewById searches the content view, so these lookups have to follow
        // setContentView or they return null.
        ivChao = findViewById(R.id.iv_chahao);
        etShuRu = findViewById(R.id.et_shuru);
        tvJuJue = findViewById(R.id.tv_jujue);
        ivChao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // closes without reading etShuRu, so anything typed is dropped with the dialog.
        tvJuJue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });




    }


}
