/*
 * Shows each string of a list as one picture loaded by Glide, and forwards taps and long presses
 * to an optional OnItemClickLitener. The list is held by reference, and setList swaps it and
 * rebinds every row.
 */
package com.zennomex.pt.shipmaster.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zennomex.pt.shipmaster.R;
import com.zennomex.pt.shipmaster.config.Interface.OnItemClickLitener;

import java.util.List;

public class ShipDetailsAdapter extends RecyclerView.Adapter<ShipDetailsAdapter.ViewHolder>  {
    /**
     * Each entry is handed to Glide as the image source for one row.
     */
    private List<String> list;
    private Context context;
    private OnItemClickLitener mItemClickListener;
    private int pos = -1 ;


    public ShipDetailsAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;

        // Last index, or -1 for an empty list; the list must not be null here.
        pos = list.size()-1;
    }

    public void setItemClickListener(OnItemClickLitener mItemClickListener){
        this.mItemClickListener = mItemClickListener;
    }
    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 填充item布局
     */
    @Override
    public ShipDetailsAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pic_layout,parent,false);
        return new ShipDetailsAdapter.ViewHolder(view);
    }

    /**
     * item相对应的数据处理
     */
    @Override
    public void onBindViewHolder(final ShipDetailsAdapter.ViewHolder holder, final int position) {
        // ""+ turns a null entry into the text "null", which fails to load and shows the logo. The
        // logo also stands in while a load is running, and centerCrop fills the view and cuts off
        // the overflow.
        Glide.with(context).load(""+list.get(position))
                .centerCrop()
                .error(R.mipmap.logo)
                .placeholder(R.mipmap.logo)
                .into(holder.iv_head);

        // Logs every address at error level as it is bound.
        Log.e("qwertyui","****"+list.get(position));
    }

    /**
     * 获取数据的数量
     */
    @Override
    public int getItemCount() {
        return  list.size();

    }
    /**
     * 自定义的ViewHolder，得到每个item的控件对象
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private final ImageView iv_head;


        public ViewHolder(final View view) {
            super(view);

            iv_head = view.findViewById(R.id.iv_head);

            // getPosition is taken at tap time, so the position passed on matches the holder's
            // current place in the list.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //设置了监听器时回调onItemClick
                    if(mItemClickListener!=null){
                        mItemClickListener.onItemClick(view,getPosition());
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    //设置了监听器时回调onItemLongClick
                    if(mItemClickListener!=null){
                        mItemClickListener.onItemLongClick(view,getPosition());
                    }
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });

        }

    }

}
