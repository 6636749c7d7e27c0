/*
 * Shows freight orders as RecyclerView rows and turns taps on their buttons into dialogs or
 * network requests. onBindViewHolder fills each inflated row from the shared list entry at its
 * position. The entry's status decides whether the sender name is masked, whether distance is
 * shown, and whether the delete controls or the accept block are visible. Cancel and delete taps
 * open a TsDialog with an action code and the order id. The urge tap posts the id to the server
 * and reports the outcome as a CuiDanBean on the default EventBus. Whole-row taps and long presses
 * go to the listener registered through setItemClickListener.
 */
package com.zennomex.pt.shipmaster.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennomex.pt.shipmaster.R;
import com.zennomex.pt.shipmaster.bean.OrderFragList;
import com.zennomex.pt.shipmaster.config.Interface.OnItemClickLitener;
import com.zennomex.pt.shipmaster.dialog.TsDialog;
import com.zennomex.pt.shipmaster.eventBusBean.CuiDanBean;
import com.zennomex.pt.shipmaster.utils.NetUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderRecyclerAdapter extends RecyclerView.Adapter<OrderRecyclerAdapter.ViewHolder> {

    private Context context;
    /**
     * Holds the caller's list reference rather than a copy, so the caller's later changes to it
     * show only after a notify call such as the one in setList.
     */
    private List<OrderFragList.ResultBean.ListBean> list;
    private OnItemClickLitener mItemClickListener;
    /**
     * Starts at -1 and changes only through setPos.
     */
    private int pos = -1;

    public OrderRecyclerAdapter(Context context, List<OrderFragList.ResultBean.ListBean> results) {

        this.context = context;

        this.list = results;
    }


    /**
     * 设置Item点击监听
     *
     * @param listener
     */
    public void setItemClickListener(OnItemClickLitener listener) {
        // May stay null; the row click handlers in ViewHolder check for null before forwarding.
        this.mItemClickListener = listener;
    }

    public void setPos(int pos) {
        this.pos = pos;
        // Redraws every row, not only the rows at the old and new positions.
        notifyDataSetChanged();
    }

    public void setList(List<OrderFragList.ResultBean.ListBean> list) {
        this.list = list;
        // The new list fully replaces the old one, and getItemCount reads its size from then on.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Rows are recycled, so each bind first resets this view before the status checks below
        // set it again.
        holder.tv_order_statue.setVisibility(View.GONE);
        holder.tv_order_title.setText(list.get(position).getGoodname() + "");
        // This unmasked name stays only for statuses outside 0–2, or when the name is empty; the
        // masking block below overwrites it otherwise.
        holder.tv_fahuo_ren.setText("发货人：" + list.get(position).getConsignor());
        holder.tv_yunshu_dunwei.setText("运输吨位：" + list.get(position).getGoodton() + "吨");
        holder.tv_fahuodi.setText(list.get(position).getLoadingplace1() + "");
        holder.tv_shouhuodi.setText(list.get(position).getUnloadingplace1() + "");
        holder.tv_dingjin_price.setText("定金：¥ " + list.get(position).getHandsel1());
        holder.tv_weikuan.setText("尾款：¥ " + list.get(position).getArrears1());
        holder.tv_pingjun_price.setText("平均运价：¥ " + list.get(position).getAveragprice1());
        holder.tv_zongshouru.setText("¥ " + list.get(position).getExpend1());
        holder.tv_youhuiquan.setText("优惠券： +¥" + list.get(position).getDiscount1());

        // Statuses 0, 1 and 2 get a masked sender and a visible distance; every other status hides
        // the distance and clears its text, so a recycled row never shows a stale value.
        if (list.get(position).getStatus() == 0 || list.get(position).getStatus() == 1|| list.get(position).getStatus() == 2) {
            // Mask the sender's name, keeping only its first and last characters
            String senderName = list.get(position).getConsignor() + "";
            // A two-character name keeps only its first character, e.g. "AB" becomes "A*". A
            // longer name keeps the first and last characters, e.g. "ABCD" becomes "A*D". A
            // one-character "A" becomes "A*A". A null consignor becomes the text "null" through
            // the + "" above, and is shown as "n*l".
            if (senderName.length() == 2) {
                String  first = senderName.substring(0, 1);
                holder.tv_fahuo_ren.setText("发货人：" + first + "*");
            } else if (senderName.length() > 0) {
               String  first = senderName.substring(0, 1);
               String  last = senderName.substring(senderName.length() - 1, senderName.length());
                holder.tv_fahuo_ren.setText("发货人：" + first + "*" + last);
            }

            holder.tvDistance.setVisibility(View.VISIBLE);
            holder.tvDistance.setText("（" + list.get(position).getDistance() + "km )");
        } else {
            holder.tvDistance.setText("");
            holder.tvDistance.setVisibility(View.GONE);
        }

        // Only status 1 shows the status label and the delete button and hides the accept block;
        // all other statuses do the opposite. Both branches set all three views because rows are
        // reused.
        if (list.get(position).getStatus() == 1) {
            holder.tv_order_statue.setVisibility(View.VISIBLE);
            holder.tv_del_order.setVisibility(View.VISIBLE);
            holder.llJieDan.setVisibility(View.GONE);
        } else {
            holder.tv_order_statue.setVisibility(View.GONE);
            holder.tv_del_order.setVisibility(View.GONE);
            holder.llJieDan.setVisibility(View.VISIBLE);
        }

        if (list.get(position).getStatus9().equals("1")) {
            holder.tv_cuidan.setBackgroundResource(R.drawable.btn_daizhifu);
            holder.tv_cuidan.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.tv_cuidan.setEnabled(true);
        } else {
            holder.tv_cuidan.setBackgroundResource(R.drawable.btn_daizhifu);
            holder.tv_cuidan.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.tv_cuidan.setEnabled(true);
        }

        holder.tv_quxiaojiedan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound, and sends the order id as a
                // string with the action code "8".
                TsDialog tsDialog = new TsDialog(context, R.style.MyDialogStyle, "8", list.get(position).getId() + "", "");
                tsDialog.show();
            }
        });

        holder.tv_del_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes action code "13" with the same order id; the close icon further down
                // opens the same dialog.
                TsDialog tsDialog = new TsDialog(context, R.style.MyDialogStyle, "13", list.get(position).getId() + "", "");
                tsDialog.show();
            }
        });

        holder.tv_cuidan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HashMap<String, String> pricePramers = new HashMap<>();
                pricePramers.put("id", list.get(position).getId() + "");

                // The map carries only the order id. The outcome reaches the UI only as an
                // EventBus event; this adapter does not update the row.
                NetUtils.Companion.getInstance().postDataAsynToNet("http://203.0.113.10:80/lxsy/waybill/urgeWaybill", pricePramers, new NetUtils.MyNetCall() {
                    @Override
                    public void success(@NotNull Call call, @NotNull Response response) throws IOException {
                        // The response body is read once here and then parsed as JSON.
                        String string = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            String msg = jsonObject.getString("msg");
                            // getString throws JSONException if "msg" or "code" is missing. The
                            // catch below only prints the trace, so no event is posted in that
                            // case.
                            String code = jsonObject.getString("code");
                            // A code of "0" posts a fixed success text; any other code posts the
                            // server's own msg.
                            if (code.equals("0")) {
                                //获取数据成功
                                EventBus.getDefault().post(new CuiDanBean("催单成功"));
                            } else {
                                EventBus.getDefault().post(new CuiDanBean(msg));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void failed(@NotNull Call call, @NotNull IOException e) {

                    }
                });
            }
        });

        holder.iv_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shares action code "13" with the delete button, so the close icon and delete
                // start the same dialog.
                TsDialog tsDialog = new TsDialog(context, R.style.MyDialogStyle, "13", list.get(position).getId() + "", "");
                tsDialog.show();
            }
        });

    }

    /**
     * Builds a tel: URI from the given number and dials directly through ACTION_CALL.
     */
    private void callPhone(String mobile) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + mobile));
        // Without the CALL_PHONE grant the method returns silently: it neither starts the intent
        // nor asks for permission.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // The row count follows the current list, whether it came from the constructor or from
        // setList.
        return list.size();
    }

    /**
     * Looks up each child view once per inflated row, so binds only set text and visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_order_statue;
        private final TextView tv_order_title;
        private final TextView tv_fahuo_ren;
        private final TextView tv_yunshu_dunwei;
        private final TextView tv_fahuodi;
        private final TextView tv_shouhuodi;
        private final TextView tv_dingjin_price;
        private final TextView tv_weikuan;
        private final TextView tv_pingjun_price;
        private final TextView tv_zongshouru;
        private final TextView tv_youhuiquan;
        private final ImageView iv_colse;
        private final TextView tv_cuidan;
        private final TextView tv_quxiaojiedan;
        private final TextView tv_del_order;
        private final LinearLayout llJieDan;
        private final TextView tvDistance;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_order_statue = itemView.findViewById(R.id.tv_order_statue);
            tv_order_title = itemView.findViewById(R.id.tv_order_title);
            tv_dingjin_price = itemView.findViewById(R.id.tv_dingjin_price);
            tv_fahuo_ren = itemView.findViewById(R.id.tv_fahuo_ren);
            tv_yunshu_dunwei = itemView.findViewById(R.id.tv_yunshu_dunwei);
            tv_fahuodi = itemView.findViewById(R.id.tv_fahuodi);
            tv_shouhuodi = itemView.findViewById(R.id.tv_shouhuodi);
            tv_youhuiquan = itemView.findViewById(R.id.tv_youhuiquan);
            tv_pingjun_price = itemView.findViewById(R.id.tv_pingjun_price);
            tv_weikuan = itemView.findViewById(R.id.tv_weikuan);
            tv_zongshouru = itemView.findViewById(R.id.tv_zongshouru);
            iv_colse = itemView.findViewById(R.id.iv_colse);
            tv_del_order = itemView.findViewById(R.id.tv_del_order);
            tv_quxiaojiedan = itemView.findViewById(R.id.tv_quxiaojiedan);
            tv_cuidan = itemView.findViewById(R.id.tv_cuidan);
            tvDistance = itemView.findViewById(R.id.tv_distance);

            llJieDan = itemView.findViewById(R.id.ll_daijiedan);

            // Forward item clicks to the registered listener
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mItemClickListener != null) {
                        // getPosition gives the row's position at tap time, not at bind time, so
                        // the listener sees the current index.
                        mItemClickListener.onItemClick(itemView, getPosition());
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mItemClickListener != null) {


                        mItemClickListener.onItemLongClick(itemView, getPosition());

                    }

                    // Returning true consumes the long press even when no listener is set, so no
                    // plain click fires after it.
                    return true;
                }
            });

        }
    }
}
