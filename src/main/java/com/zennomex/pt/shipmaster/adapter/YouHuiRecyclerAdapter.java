/*
 * Shows a list of coupons (YouHuiListBean.ResultBean), one row per coupon inflated from
 * youhui_item_layout. onBindViewHolder fills the title, amount, rule text and a fixed validity
 * label, adds a usage-condition label only for one coupon name, and shows the ll_info block only
 * under the last row. Taps and long presses are forwarded to the listener, and setList and setPos
 * each trigger a full rebind.
 */
package com.zennomex.pt.shipmaster.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennomex.pt.shipmaster.R;
import com.zennomex.pt.shipmaster.bean.YouHuiListBean;
import com.zennomex.pt.shipmaster.config.Interface.OnItemClickLitener;

import java.util.List;

/**
 * 优惠券列表
 */
public class YouHuiRecyclerAdapter extends RecyclerView.Adapter<YouHuiRecyclerAdapter.ViewHolder> {

    private Context context;

    private List<YouHuiListBean.ResultBean> list;

    /**
     * Starts at -1 and changes only through setPos.
     */
    private int pos = -1;

    public YouHuiRecyclerAdapter(Context context, List<YouHuiListBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public YouHuiRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.youhui_item_layout, parent, false);
        return new YouHuiRecyclerAdapter.ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_youhui_title;
        private final TextView tv_youhui_money;
        private final TextView tv_youhui_info;
        private final TextView tv_youhui_qixian;
        private final TextView tv_youhui_tiaojian;
        private final View ll_info;

        public ViewHolder(final View view) {
            super(view);
            tv_youhui_title = view.findViewById(R.id.tv_youhui_title);
            tv_youhui_money = view.findViewById(R.id.tv_youhui_money);
            tv_youhui_info = view.findViewById(R.id.tv_youhui_info);
            tv_youhui_qixian = view.findViewById(R.id.tv_youhui_qixian);
            tv_youhui_tiaojian = view.findViewById(R.id.tv_youhui_tiaojian);
            ll_info = view.findViewById(R.id.ll_info);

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
                    return true;
                }
            });
        }
    }

    private OnItemClickLitener mItemClickListener;

    public void setItemClickListener(OnItemClickLitener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    public void setList(List<YouHuiListBean.ResultBean> list) {
        this.list = list;
        // A full rebind is needed because which row shows ll_info depends on the list size.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(YouHuiRecyclerAdapter.ViewHolder holder, int position) {
        // Only the last row shows ll_info; with 3 coupons, position 2 shows it and positions 0 and
        // 1 hide it. The else branch is needed because a holder that once held the last row can be
        // reused for another position.
        if ((list.size() - 1) == position) {
            holder.ll_info.setVisibility(View.VISIBLE);
        } else {
            holder.ll_info.setVisibility(View.GONE);
        }
        // Names are compared exactly and must be non-null. Only this coupon name gets the fixed
        // threshold label, and other rows have it cleared so a recycled row does not keep it.
        if (list.get(position).getName().equals("满减券")) {
            holder.tv_youhui_tiaojian.setText("满50000可用");
        } else {
            holder.tv_youhui_tiaojian.setText("");
        }
        // Joining rule and money to "" turns any value type into text.
        holder.tv_youhui_info.setText(list.get(position).getRule() + "");
        holder.tv_youhui_title.setText(list.get(position).getName());
        holder.tv_youhui_money.setText(list.get(position).getMoney() + "");
        // Every coupon shows the same fixed validity text, whatever its data.
        holder.tv_youhui_qixian.setText("长期有效");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind is attempted.
        return list == null ? 0 : list.size();
    }
}
