/*
 * Lists HuoDongBean.ResultBean entries as promotion rows. Each entry's id picks a fixed title and
 * background image: ids 1 to 4 are mapped, and any other id gets an empty title and a default
 * image. A null entry in the list is drawn with its own fixed title and image instead. A divider
 * shows on the first row only, and row taps and long presses go to the listener from
 * setItemClickListener.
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
import com.zennomex.pt.shipmaster.bean.HuoDongBean;
import com.zennomex.pt.shipmaster.config.Interface.OnItemClickLitener;

import java.util.List;

//这里要实现自己的Adapter时首先要创建内部类ViewHolder
//这里继承的是RecyclerView.Adapter<Adapter.ViewHolder>
// 我们自定义的Adapter继承的是RecyclerView.Adapter<Adapter.ViewHolder>这个Adapter
public class HuodongRecyclerAdapter extends RecyclerView.Adapter<HuodongRecyclerAdapter.ViewHolder> {

    private Context context;
  private List<HuoDongBean.ResultBean> list;

  private int pos = -1;

    //在有参构造中，获取数据集合
    public HuodongRecyclerAdapter(Context context,List<HuoDongBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    //这里创建一个OnItemClickListener 的接口对象
    //用于RecyclerView的点击事件
    //之后会通过点击事件的判断触发此对象的方法
    private OnItemClickLitener mItemClickListener;

    //在这个方法中调用了ViewHolder的构造方法
    //通过LayoutInflater 将布局转化成View 并返回一个ViewHolder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.huodong_item_layout, parent, false);
        return new ViewHolder(view);
    }

    //在这个方法中将数据和View绑定
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

     // Null entries are allowed. They skip the id lookup and use the fixed title and wallet image
     // in the else branch, which sets no divider visibility.
     if (list.get(position)!=null){
       // The title text comes only from the id, never from the entry's own data. For example, id 3
       // gets the yaoqing1 image and id 4 the youjiang_wenti image.
       if(list.get(position).getId()==1){
         holder.tv_title.setText("龙行水运满减券！");
         holder.iv_bg.setBackgroundResource(R.mipmap.manjian);
       }else if(list.get(position).getId()==2){
         holder.tv_title.setText("龙行水运新人专享等你拿！");
         holder.iv_bg.setBackgroundResource(R.mipmap.xinrenhongbao);
       }else if(list.get(position).getId()==3){
         holder.tv_title.setText("邀请好友赢现金红包！");
         holder.iv_bg.setBackgroundResource(R.mipmap.yaoqing1);
       }else if(list.get(position).getId()==4){
         holder.tv_title.setText("有奖问题反馈！");
         holder.iv_bg.setBackgroundResource(R.mipmap.youjiang_wenti);
       }else{
         // Clearing the title matters for recycled views, which would otherwise keep a title from
         // an earlier row.
         holder.tv_title.setText("");
         holder.iv_bg.setBackgroundResource(R.mipmap.renzhengquan);
       }
       // Only position 0 shows view_line, and the else branch hides it again on reused views.
       if(position == 0){
         holder.view_line.setVisibility(View.VISIBLE);
       }else{
         holder.view_line.setVisibility(View.GONE);
       }
     }else{
       holder.tv_title.setText("分享货源得200元现金！");
       holder.iv_bg.setBackgroundResource(R.mipmap.wallet);
     }

        }

    //获取数据的数量
    @Override
    public int getItemCount() {
        // A null list throws NullPointerException here.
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
    public void setList(List<HuoDongBean.ResultBean> list) {
        // Keeps the caller's list itself, so later edits show at the next notify call. Entries may
        // be null.
        this.list = list;
        //更新缓存数据
        notifyDataSetChanged();
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_title;
        private final ImageView iv_bg;
        private final View view_line;

        public ViewHolder(final View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            iv_bg = view.findViewById(R.id.iv_bg);
            view_line = view.findViewById(R.id.view_line);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener!=null) {
                        // Ignored until setItemClickListener is called. getPosition is taken at
                        // tap time.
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
                    // Returning true consumes the long press, so no click fires for the same
                    // touch.
                    return true;
                }
            });
        }
    }

    //设置回调接口
    public void setItemClickListener(OnItemClickLitener mItemClickListener)
    {
        // Holders read this field at tap time, so the listener can change without rebinding.
        this.mItemClickListener = mItemClickListener;
    }
}
