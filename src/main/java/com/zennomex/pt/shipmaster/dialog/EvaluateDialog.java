/*
 * Builds a centered, full-width rating dialog. When the dialog is created it inflates its layout
 * and wires three rating bars so each one copies its current score into a paired label with a "分"
 * suffix. It also attaches a vertical picture list backed by the shared list field. The submit
 * button only shows a success toast and dismisses, and nothing here reads or sends the scores, the
 * text or the pictures. The close control also dismisses, and setCancelable(true) lets the back
 * key close the dialog too.
 */
package com.zennomex.pt.shipmaster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zennomex.pt.shipmaster.R;
import com.zennomex.pt.shipmaster.adapter.AddPicRecyclerAdapter;
import com.zennomex.pt.shipmaster.config.Interface.OnItemClickLitener;
import com.zennomex.pt.shipmaster.utils.SpHelper;

import java.util.ArrayList;

public class EvaluateDialog extends Dialog implements View.OnClickListener {
    String xieyi;
    private AddPicRecyclerAdapter adapter;
    private View ll_one;
    private View ll_two;
    private View ll_three;
    private View ll_four;
    private TextView tv_ok;
    private ImageView iv_one;
    private ImageView iv_two;
    private ImageView iv_three;
    private ImageView iv_four;
    /**
     * Starts empty; initView adds one empty-string entry before the adapter sees it, so the
     * picture list shows a single item at first.
     */
    ArrayList<String> list = new ArrayList<>();
    private EditText etName;
    private SpHelper sp;

    /**
     * Keeps the context, which initView uses for inflation, toasts and the adapter. Also opens an
     * SpHelper over the "appSeeting" store.
     */
    public EvaluateDialog(@NonNull Context context, int themeResId, String xieyi) {
        super(context, themeResId);
        this.context = context;
        this.xieyi = xieyi;
        this.sp = new SpHelper(context, "appSeeting");
    }

    /**
     * Only the context is set here, so xieyi and sp stay null when this constructor is used.
     */
    protected EvaluateDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Assigned by both constructors and read later by initView and by the click callbacks.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The view is inflated with a null parent, so its root layout params are dropped; the
        // window sizing below decides the dialog's width and height instead.
        View view = inflater.inflate(R.layout.item_evalute_layout, null, false);
        setContentView(view);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // MATCH_PARENT width with WRAP_CONTENT height makes the dialog span the screen width and
        // grow only as tall as its content. The change applies once the attributes are written
        // back with setAttributes.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        findViewById(R.id.tv_colse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RatingBar rb_miaoshu = findViewById(R.id.rb_miaoshu);
        RatingBar rb_fuwu = findViewById(R.id.rb_fuwu);
        RatingBar rb_yunshu = findViewById(R.id.rb_yunshu);

        TextView tv_miaoshu = findViewById(R.id.tv_miaoshu);
        TextView tv_fuwu = findViewById(R.id.tv_fuwu);
        TextView tv_yunshu = findViewById(R.id.tv_yunshu);
        EditText et_name = findViewById(2131231040);
        TextView tv_sub = findViewById(R.id.tv_sub);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // This seed entry gives the adapter exactly one item before any picture is added. initView
        // adds it each time it runs.
        list.add("");
        tv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "评价成功", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
        rb_miaoshu.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The rating arrives as a float, so the label reads e.g. "4.0分" for four stars and
                // "3.5分" for three and a half. It also updates when the rating changes without a
                // touch, since fromUser is ignored.
                tv_miaoshu.setText(rating + "分");
            }
        });
        rb_fuwu.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                tv_fuwu.setText(rating + "分");
            }
        });
        rb_yunshu.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                tv_yunshu.setText(rating + "分");
            }
        });
        // A default LinearLayoutManager lays the picture entries out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AddPicRecyclerAdapter(context, list);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

}
