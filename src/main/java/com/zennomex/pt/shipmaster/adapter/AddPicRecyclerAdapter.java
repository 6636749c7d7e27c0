/*
 * Shows a row of picture thumbnails backed by a list of strings, and the last entry is always
 * drawn as an add slot instead of being loaded. onBindViewHolder loads every other entry with
 * Glide and gives it a close icon. Tapping that icon posts a DelBean carrying the row index on the
 * default EventBus, so whoever subscribes does the removal. Row taps and long presses go to the
 * listener from setItemClickListener, and setList swaps the backing list and redraws every row.
 */
package com.zennomex.pt.shipmaster.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zennomex.pt.shipmaster.R;
import com.zennomex.pt.shipmaster.config.Interface.OnItemClickLitener;
import com.zennomex.pt.shipmaster.eventBusBean.DelBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

//这里要实现自己的Adapter时首先要创建内部类ViewHolder
//这里继承的是RecyclerView.Adapter<Adapter.ViewHolder>
// 我们自定义的Adapter继承的是RecyclerView.Adapter<Adapter.ViewHolder>这个Adapter
public class AddPicRecyclerAdapter extends RecyclerView.Adapter<AddPicRecyclerAdapter.ViewHolder> {

    private Context context;
    private List<String> list;
    private int pos = -1;

    public AddPicRecyclerAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        // Starts at the last index, which is the add slot. An empty list gives -1, and a null list
        // throws NullPointerException here.
        pos = list.size() - 1;
    }
    //这里创建一个OnItemClickListener 的接口对象
    //用于RecyclerView的点击事件
    //之后会通过点击事件的判断触发此对象的方法
    private OnItemClickLitener mItemClickListener;
    //在这个方法中调用了ViewHolder的构造方法
    //通过LayoutInflater 将布局转化成View 并返回一个ViewHolder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.add_pic_layout,parent,false);
        return new ViewHolder(view);
    }

    //在这个方法中将数据和View绑定
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The listener is replaced on each bind and captures the index this row was bound with, so
        // a recycled view posts its new index.
        holder.iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new DelBean(position));
            }
        });
        // A one-entry list is only the add slot. It shows the add image, no close icon, and drops
        // the picture that a reused row may still draw.
        if (list.size()==1) {
            holder.iv_close.setVisibility(View.GONE);
            Glide.clear(holder.iv_bg);
            holder.iv_bg.setBackgroundResource(R.mipmap.addpic);
        } else if (list.size() - 1 != position) {//这里做替换
            holder.iv_close.setVisibility(View.VISIBLE);
            // Glide draws the picture as the view's image, on top of any background left from an
            // earlier add-slot bind.
            Glide.with(context).load(list.get(position)).into(holder.iv_bg);
            holder.iv_bg.setVisibility(View.VISIBLE);
        } else {//添加按钮
            holder.iv_close.setVisibility(View.GONE);
            Glide.clear(holder.iv_bg);
            holder.iv_bg.setBackgroundResource(R.mipmap.addpic);
        }
    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        // The count includes the add slot, so n pictures need a list of n + 1 entries.
        return list.size();
    }
    /**
     * 设置选择条目
     *
     * @param i
     */
    public void setPos(int i) {
        pos = i;
        notifyDataSetChanged();
    }

    /**
     * 更新数据
     *
     * @param list
     */
    public void setList(List<String> list) {
        // Keeps the caller's list itself, so later edits to it show at the next notify call.
        this.list = list;
        notifyDataSetChanged();
    }
    //自定义的ViewHolder，持有每个Item的的所有界面元素
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_bg;
        private final ImageView iv_close;
        public ViewHolder(final View view) {
            super(view);
            iv_bg = view.findViewById(R.id.iv_bg);
            iv_close = view.findViewById(R.id.iv_close);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener!=null) {
                        // A tap before setItemClickListener is called does nothing. getPosition is
                        // read at tap time.
                        mItemClickListener.onItemClick(view , getPosition());//这里利用回调来给RecyclerView设置点击事件
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mItemClickListener!=null) {
                        mItemClickListener.onItemLongClick(view , getPosition());//这里利用回调来给RecyclerView设置长按点击事件
                    }
                    // Returning true consumes the long press, so no click is delivered for the
                    // same touch.
                    return true;
                }
            });
        }
    }
    //设置回调接口
    public void setItemClickListener(OnItemClickLitener mItemClickListener)
    {
        this.mItemClickListener = mItemClickListener;
    }
}
