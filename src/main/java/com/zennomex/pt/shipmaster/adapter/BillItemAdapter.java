/*
 * Lists YunDanListBean.ResultBean entries, one row each. A row has a round head photo loaded by
 * Glide and text for the closing date, amount, owner and goods name, and loading and unloading
 * places. The adapter holds the caller's list and treats a null list as zero rows. It forwards row
 * taps and long presses to the listener from setItemClickListener.
 */
package com.zennomex.pt.shipmaster.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zennomex.pt.shipmaster.R;
import com.zennomex.pt.shipmaster.bean.YunDanListBean;
import com.zennomex.pt.shipmaster.config.Interface.OnItemClickLitener;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

//这里要实现自己的Adapter时首先要创建内部类ViewHolder
//这里继承的是RecyclerView.Adapter<Adapter.ViewHolder>
// 我们自定义的Adapter继承的是RecyclerView.Adapter<Adapter.ViewHolder>这个Adapter
public class BillItemAdapter extends RecyclerView.Adapter<BillItemAdapter.ViewHolder> {

    private Context context;
  private List<YunDanListBean.ResultBean> list;
    private int pos = 0;

    //在有参构造中，获取数据集合
    public BillItemAdapter(Context context, List<YunDanListBean.ResultBean> list) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_bill_layout, parent, false);
        return new ViewHolder(view);
    }

    //在这个方法中将数据和View绑定
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Prefixing "" gives Glide a String model even for a null photo, which becomes the text
        // "null". A failed load shows R.mipmap.logo through error(), and the same image shows
        // while loading.
        Glide.with(context)
          .load(""+list.get(position).getHeadphoto())
          .centerCrop()
          .error(R.mipmap.logo)
          .placeholder(R.mipmap.logo)
          .bitmapTransform(new CropCircleTransformation(context))
          .into(holder.iv_head);
        holder.tv_date.setText(list.get(position).getClosingdate());
        // String concatenation appends the currency suffix, so a total of 1200 shows as "1200元".
        holder.tv_money.setText( list.get(position).getGoodtotal1()+"元");
        // Owner and goods name are joined with a hyphen: owner "A" and goods "B" give "A-B".
        holder.tv_name.setText(list.get(position).getShipowner() +"-" +list.get(position).getGoodname());
        // Prefixing "" hands setText a String whatever type the getter returns. A null shows as
        // "null".
        holder.tv_zhuanghuodi.setText(""+list.get(position).getLoadingplace1());
        holder.tv_xiehuodi.setText(""+list.get(position).getUnloadingplace1());

    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be built, or setList called, before
        // data has arrived.
        return  list == null?0:list.size();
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
    public void setList(List<YunDanListBean.ResultBean> list) {
        // Keeps the caller's list itself, so later edits appear at the next notify call. Passing
        // null empties the view.
        this.list = list;
        //更新缓存数据
        notifyDataSetChanged();
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_money;
        private final TextView tv_xiehuodi;
        private final TextView tv_zhuanghuodi;
        private final TextView tv_date;
        private final TextView tv_name;
        private final ImageView iv_head;

        /**
         * Child views are looked up once per inflated view and reused on every bind.
         */
        public ViewHolder(final View view) {
            super(view);
            tv_money = view.findViewById(R.id.tv_money);
            tv_xiehuodi = view.findViewById(R.id.tv_xiehuodi);
            tv_zhuanghuodi = view.findViewById(R.id.tv_zhuanghuodi);
            tv_date = view.findViewById(R.id.tv_date);
            tv_name = view.findViewById(R.id.tv_name);
            iv_head = view.findViewById(R.id.iv_head);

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
        // Holders read this field at tap time, so a new listener works without rebinding.
        this.mItemClickListener = mItemClickListener;
    }
}
