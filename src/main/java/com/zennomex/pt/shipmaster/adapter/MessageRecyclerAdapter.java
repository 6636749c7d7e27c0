/*
 * Lists messages, each row showing the item's createtime, msg and title, with a gray divider only
 * on the first row. The tv_chakan action depends on the item type. Type "1" opens
 * OrderInfoActivity for the item's identifier, "2" opens DiscountActivity, and "0" posts
 * MessType("1") on the default EventBus. Type "3" hides the action. The close icon opens a
 * TsDialog built from the item id. Row clicks and long clicks go to an optional
 * OnItemClickLitener.
 */
package com.zennomex.pt.shipmaster.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennomex.pt.shipmaster.R;
import com.zennomex.pt.shipmaster.act.DiscountActivity;
import com.zennomex.pt.shipmaster.act.OrderInfoActivity;
import com.zennomex.pt.shipmaster.bean.MessBean;
import com.zennomex.pt.shipmaster.config.Interface.OnItemClickLitener;
import com.zennomex.pt.shipmaster.dialog.TsDialog;
import com.zennomex.pt.shipmaster.eventBusBean.MessType;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageRecyclerAdapter extends RecyclerView.Adapter<MessageRecyclerAdapter.ViewHolder> {

    private OnItemClickLitener mItemClickListener;
    private Context context;
    private List<MessBean.ResultBean> list;
    private int pos = -1;

    public MessageRecyclerAdapter(Context context, List<MessBean.ResultBean> list) {
        this.context = context;
        this.list = list;
        // The list must be non-null. pos starts at the last index, so 3 messages give 2.
        pos = list.size() - 1;
    }

    public void setItemClickListener(OnItemClickLitener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    /**
     * Replaces the data and rebinds every row, which also refreshes the position captured by each
     * row's listeners.
     */
    public void setList(List<MessBean.ResultBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MessageRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.message_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MessageRecyclerAdapter.ViewHolder holder, final int position) {

        // Set on each bind so a recycled holder's close icon acts on the item now shown; position
        // is that bind's index.
        holder.iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into text by appending an empty string; the other arguments are
                // the same for every row.
                TsDialog tsDialog = new TsDialog(context, R.style.MyDialogStyle, "2", list.get(position).getId() + "", "");
                tsDialog.show();
            }
        });
        holder.tv_date.setText(list.get(position).getCreatetime());
        holder.tv_info.setText(list.get(position).getMsg());
        holder.tv_youhui.setText(list.get(position).getTitle());

        // getType() must not be null, since equals is called on it. Only type "3" hides the
        // action; every other value shows it.
        if(list.get(position).getType().equals("3")){
            holder.tv_chakan.setVisibility(View.GONE);
        }else{
            holder.tv_chakan.setVisibility(View.VISIBLE);
        }

        // Visibility is set in both branches so a recycled holder from row 0 does not carry its
        // divider to other rows.
        if (position == 0) {
            holder.viewLine.setVisibility(View.VISIBLE);
        } else {
            holder.viewLine.setVisibility(View.GONE);
        }

        holder.tv_chakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The type is read at click time from the current list at the bind-time index. A
                // type other than "0", "1" or "2" does nothing on tap.
                if (list.get(position).getType().equals("1")) {
                    Intent intent = new Intent(context, OrderInfoActivity.class);
                    // OrderInfoActivity receives the fixed "from" value "-2" and the identifier as
                    // text under "orderid".
                    intent.putExtra("from", "-2");
                    intent.putExtra("orderid", list.get(position).getIdentifier() + "");
                    context.startActivity(intent);
                } else if (list.get(position).getType().equals("2")) {
                    Intent intent = new Intent(context, DiscountActivity.class);
                    context.startActivity(intent);
                } else if (list.get(position).getType().equals("0")) {
                    // Type "0" opens no screen here; the EventBus subscriber for MessType handles
                    // it.
                    EventBus.getDefault().post(new MessType("1"));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // No null check, so a null list passed to setList throws here.
        return list.size();
    }

    /**
     * Inner class so its click listeners can read mItemClickListener; they pass getPosition() at
     * click time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_date;
        private final View viewLine;
        private final TextView tv_youhui;
        private final TextView tv_info;
        private final TextView tv_chakan;
        private final ImageView iv_close;

        public ViewHolder(View view) {
            super(view);
            tv_date = view.findViewById(R.id.tv_date);
            tv_youhui = view.findViewById(R.id.tv_youhui);
            tv_info = view.findViewById(R.id.tv_info);
            tv_chakan = view.findViewById(R.id.tv_chakan);
            iv_close = view.findViewById(R.id.iv_close);
            viewLine = view.findViewById(R.id.view_gray);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(view, getPosition());
                    }
                }
            });

            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemLongClick(view, getPosition());
                    }
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
    }
}
