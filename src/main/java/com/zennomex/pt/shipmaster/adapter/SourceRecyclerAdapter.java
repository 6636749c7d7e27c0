/*
 * Shows a list of HuoYuanListBean entries. Each row shows goodname, distance in km, loading and
 * unloading places, a unit price, a creation time, a waiting count, and a total computed from one
 * tonnage value shared by all rows. setList replaces the list and that tonnage together and
 * rebinds every row. Until setList is called, tonnage is 0.0, which blanks the tonnage figure and
 * the total. Taps and long presses go to the OnItemClickLitener, and callPhone starts a call only
 * when the call permission is already granted.
 */
package com.zennomex.pt.shipmaster.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennomex.pt.shipmaster.R;
import com.zennomex.pt.shipmaster.bean.HuoYuanListBean;
import com.zennomex.pt.shipmaster.config.Interface.OnItemClickLitener;

import java.util.List;

public class SourceRecyclerAdapter extends RecyclerView.Adapter<SourceRecyclerAdapter.ViewHolder>  {
    private List<HuoYuanListBean.ResultBean.ListBean> list;
    private Context context;
    private OnItemClickLitener mItemClickListener;
    private int pos = -1 ;
    /**
     * One tonnage for the whole list, not per row; it is multiplied by each row's goodmoney1 to
     * get the total.
     */
    private Double tonnage = 0.0 ;


    public SourceRecyclerAdapter(Context context, List<HuoYuanListBean.ResultBean.ListBean> list) {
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

    /**
     * List and tonnage are set together, so rebound rows pair the new list with its own tonnage.
     * Tonnage must not be null, because bind unboxes it.
     */
    public void setList(List<HuoYuanListBean.ResultBean.ListBean> list,Double tonnage) {
        this.list = list;
        this.tonnage = tonnage;
        notifyDataSetChanged();
    }

    /**
     * 填充item布局
     */
    @Override
    public SourceRecyclerAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_source_layout,parent,false);
        return new SourceRecyclerAdapter.ViewHolder(view);
    }

    /**
     * item相对应的数据处理
     */
    @Override
    public void onBindViewHolder(final SourceRecyclerAdapter.ViewHolder holder, final int position) {
        // The total is tonnage times unit price, with one decimal in the default locale. For
        // example, 12.5 at 30 gives "375.0".
        String dubleFormat = String.format("%.1f", (tonnage*list.get(position).getGoodmoney1()));
        holder.tv_order_title.setText(list.get(position).getGoodname());
        holder.tvGongLi.setText("("+list.get(position).getDistance()+"km)");
        // A Double prints with its decimal, so a tonnage of 20 shows as "20.0".
        holder.tv_yunshu_dunwei.setText("运输吨位："+tonnage+"吨");
        holder.tv_chuangxing.setText("待装船数："+list.get(position).getWait());
        holder.tv_fahuodi.setText(""+list.get(position).getLoadingplace1());
        holder.tv_shouhuodi.setText(list.get(position).getUnloadingplace1());

        holder.tv_pingjun_price.setText("运费单价："+list.get(position).getGoodmoney1()+"元/吨");
        holder.tv_zongshouru.setText(dubleFormat+" 元");
        holder.tv_order_time.setText(""+list.get(position).getCreatetime());

        // Zero tonnage blanks the figure and the total, overriding the texts set above. This
        // branch does not touch ll_dunwei, which keeps the visibility from the layout or an
        // earlier bind. A non-zero tonnage makes it visible.
        if (tonnage==0){
            holder.tv_yunshu_dunwei.setText("运输吨位：");
            holder.tv_zongshouru.setText("");
        } else {
            holder.ll_dunwei.setVisibility(View.VISIBLE);

        }

        // A status2 of "1" shows tv_jishi. Any other value hides it, which also resets a recycled
        // row.
        if (list.get(position).getStatus2().equals("1")){
            holder.tv_jishi.setVisibility(View.VISIBLE);
        } else {
            holder.tv_jishi.setVisibility(View.GONE);
        }

    }

    /**
     * Builds an ACTION_CALL intent for "tel:" plus the number. Without CALL_PHONE granted it
     * returns without calling and does not request the permission.
     */
    private void callPhone(String phoneNumber){
        Intent intent=new Intent(Intent.ACTION_CALL);
        Uri data=Uri.parse("tel:"+phoneNumber);
        intent.setData(data);
        if(ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){
            return;
        }
        context.startActivity(intent);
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

        private final TextView tv_jishi;
        private final TextView tv_order_time;
        private final TextView tv_order_statue;
        private final TextView tv_order_title;
        private final TextView tv_chuangxing;
        private final TextView tv_yunshu_dunwei;
        private final TextView tv_fahuodi;
        private final TextView tv_shouhuodi;
        private final TextView tv_pingjun_price;
        private final TextView tv_zongshouru;
        private final TextView tvGongLi;
        private final LinearLayout ll_dunwei;

        public ViewHolder(final View view) {
            super(view);

            tv_jishi = view.findViewById(R.id.tv_jishi);

            tv_order_time = view.findViewById(R.id.tv_order_time);
            tv_order_statue = view.findViewById(R.id.tv_order_statue);

            tv_order_title = view.findViewById(R.id.tv_order_title);
            tv_chuangxing = view.findViewById(R.id.tv_chuangxing);
            tv_yunshu_dunwei = view.findViewById(R.id.tv_yunshu_dunwei);

            tv_fahuodi = view.findViewById(R.id.tv_fahuodi);
            tv_shouhuodi = view.findViewById(R.id.tv_shouhuodi);
            tv_pingjun_price = view.findViewById(R.id.tv_pingjun_price);
            tv_zongshouru = view.findViewById(R.id.tv_zongshouru);
            tvGongLi = view.findViewById(R.id.tv_gongli);
            ll_dunwei = view.findViewById(R.id.ll_dunwei);


            // getPosition is taken at tap time, so the listener gets the holder's current
            // position.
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
