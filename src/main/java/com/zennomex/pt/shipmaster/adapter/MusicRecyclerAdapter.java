/*
 * Shows one music_item_layout row per Music item with only its name in tv_q_title. Row clicks and
 * long clicks are forwarded with the holder's position to an optional OnItemClickLitener. setList
 * and setPos store their value and rebind every row.
 */
package com.zennomex.pt.shipmaster.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennomex.pt.shipmaster.R;
import com.zennomex.pt.shipmaster.bean.Music;
import com.zennomex.pt.shipmaster.config.Interface.OnItemClickLitener;
import com.zennomex.pt.shipmaster.utils.SpHelper;

import java.util.List;

public class MusicRecyclerAdapter extends RecyclerView.Adapter<MusicRecyclerAdapter.ViewHolder> {

    private OnItemClickLitener mItemClickListener;
    private Context context;
    private List<Music> list;
    private int pos = -1;
    private final SpHelper sp;

    public MusicRecyclerAdapter(Context context, List<Music> list) {
        this.context = context;
        this.list = list;
        sp = new SpHelper(context, "appSeeting");
    }

    public void setItemClickListener(OnItemClickLitener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    public void setList(List<Music> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MusicRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.music_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(final MusicRecyclerAdapter.ViewHolder holder, final int position) {
        // Each item must be non-null. Its name is written on every bind, so a recycled row never
        // keeps an old title.
        holder.tvTitle.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so bind is never called with it.
        return list == null ? 0 : list.size();
    }

    /**
     * Inner class so its listeners can read the adapter's mItemClickListener; only tvTitle is
     * written during binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivZhangdan;
        private final TextView tvTitle;

        public ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_q_title);
            ivZhangdan = view.findViewById(R.id.iv_zhangdan);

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
                    // Returning true consumes the long press, so the click listener does not run
                    // as well.
                    return true;
                }
            });
        }
    }
}
