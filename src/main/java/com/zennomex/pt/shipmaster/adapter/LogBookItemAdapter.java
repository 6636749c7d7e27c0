/*
 * Feeds a RecyclerView with one item_logbook_layout row per string in the list, though binding
 * uses only the row index. The row at index 1 has its tv_name and tv_gangkou texts colored
 * R.color.lan, and all other rows take tv_time's colors. Row clicks and long clicks are forwarded
 * with the holder's position to an optional OnItemClickLitener.
 */
package com.zennomex.pt.shipmaster.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennomex.pt.shipmaster.R;
import com.zennomex.pt.shipmaster.config.Interface.OnItemClickLitener;

import java.util.List;

public class LogBookItemAdapter extends RecyclerView.Adapter<LogBookItemAdapter.ViewHolder> {

    private OnItemClickLitener mItemClickListener;
    private Context context;
    private List<String> list;
    private int pos = -1;

    public LogBookItemAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        // The list must be non-null here. pos starts at the last index: 5 strings give 4 and an
        // empty list gives -1.
        pos = list.size() - 1;
    }

    public void setItemClickListener(OnItemClickLitener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    public void setList(List<String> list) {
        // Unlike setPos this does not notify, so the RecyclerView shows the new list only after
        // the caller triggers a notify or the rows rebind for another reason.
        this.list = list;
    }

    @Override
    public LogBookItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_logbook_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LogBookItemAdapter.ViewHolder holder, final int position) {
        // Only the row at index 1 gets the R.color.lan text color; a recycled holder gets back the
        // row's own color, which tv_time keeps.
        if (position == 1) {
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.lan));
            holder.tv_gangkou.setTextColor(context.getResources().getColor(R.color.lan));
        } else {
            holder.tv_name.setTextColor(holder.tv_time.getTextColors());
            holder.tv_gangkou.setTextColor(holder.tv_time.getTextColors());
        }
    }

    @Override
    public int getItemCount() {
        // No null check, so a null list set through setList throws here.
        return list.size();
    }

    /**
     * Holds the row's views; its listeners report getPosition() at click time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_name;
        private final TextView tv_gangkou;
        private final TextView tv_time;
        private final TextView tv_dun;
        private final TextView tv_num;
        private final ImageView iv_head;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_gangkou = view.findViewById(R.id.tv_gangkou);
            tv_time = view.findViewById(R.id.tv_time);
            tv_dun = view.findViewById(R.id.tv_dun);
            tv_num = view.findViewById(R.id.tv_num);
            iv_head = view.findViewById(R.id.iv_head);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked on each click, so a listener set after the rows were built still
                    // receives clicks.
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
