/*
 * Shows a list of balance entries (TiXianListBean.ResultBean), one row per entry inflated from
 * tixian_item_layout. onCreateViewHolder inflates a row and the ViewHolder caches its four text
 * views; onBindViewHolder fills them from the entry at that position. Taps and long presses go to
 * the listener set through setItemClickListener. setList and setPos replace adapter state and call
 * notifyDataSetChanged, so every visible row is rebound.
 */
package com.zennomex.pt.shipmaster.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennomex.pt.shipmaster.R;
import com.zennomex.pt.shipmaster.bean.TiXianListBean;
import com.zennomex.pt.shipmaster.config.Interface.OnItemClickLitener;

import java.util.List;

/**
 * 提现明细列表
 */
public class TiXianRecyclerAdapter extends RecyclerView.Adapter<TiXianRecyclerAdapter.ViewHolder> {

    private Context context;

    /**
     * Backing data read directly by getItemCount and onBindViewHolder, so it must be non-null; the
     * constructor also calls size() on it.
     */
    private List<TiXianListBean.ResultBean> list;

    private int pos = -1;

    public TiXianRecyclerAdapter(Context context, List<TiXianListBean.ResultBean> list) {
        this.context = context;
        this.list = list;
        // Starts at the last index, so an empty list gives -1.
        pos = list.size() - 1;
    }

    @Override
    public TiXianRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.tixian_item_layout, parent, false);
        return new TiXianRecyclerAdapter.ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_tixian_type;
        private final TextView tv_tixian_jine;
        private final TextView tv_tixian_date;
        private final TextView tv_tixian_yue;

        public ViewHolder(final View view) {
            super(view);
            tv_tixian_type = view.findViewById(R.id.tv_tixian_type);
            tv_tixian_jine = view.findViewById(R.id.tv_tixian_jine);
            tv_tixian_date = view.findViewById(R.id.tv_tixian_date);
            tv_tixian_yue = view.findViewById(R.id.tv_tixian_yue);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // getPosition is read at click time, so the index matches the row's
                        // current place in the adapter; with no listener set, the tap does
                        // nothing.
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
                    // Returning true consumes the long press, so the plain click listener does not
                    // also fire for it.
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
        // Rebinding every row is needed because any row may depend on the selected index.
        notifyDataSetChanged();
    }

    public void setList(List<TiXianListBean.ResultBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TiXianRecyclerAdapter.ViewHolder holder, int position) {
        // Type 0 is shown as income, with a plus sign and a red amount; any other type is shown as
        // a withdrawal, with a minus sign and dark text. For example, number 200 gives "+ 200" for
        // type 0 and "- 200" otherwise. Both branches set the label, the text and the colour, so a
        // recycled row never keeps the previous entry's styling.
        if (list.get(position).getType() == 0) {
            holder.tv_tixian_jine.setTextColor(context.getResources().getColor(R.color.red));
            holder.tv_tixian_type.setText("运费入账");
            holder.tv_tixian_jine.setText("+ " + list.get(position).getNumber());
        } else {
            holder.tv_tixian_jine.setText("- " + list.get(position).getNumber());
            holder.tv_tixian_type.setText("余额提现");
            holder.tv_tixian_jine.setTextColor(context.getResources().getColor(R.color.tv_color333));
        }
        // The balance follows a fixed prefix, so money 1500 shows as "余额 ¥1500"; the date below is
        // joined to "" so whatever type getCreatetime returns becomes text.
        holder.tv_tixian_yue.setText("余额 ¥" + list.get(position).getMoney());
        holder.tv_tixian_date.setText(list.get(position).getCreatetime() + "");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
