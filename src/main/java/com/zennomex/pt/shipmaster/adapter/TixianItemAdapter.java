/*
 * Lists bank cards (BlankListBean.ResultBean) as a single-choice list. The row whose index equals
 * pos shows the selected radio image and every other row shows the unselected one. Each row shows
 * the card name with the last four characters of its number, plus a logo picked by matching the
 * name against a fixed set of bank names, with a generic card image as the fallback. Clicks are
 * forwarded to the listener, and setPos moves the selection and rebinds all rows.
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
import com.zennomex.pt.shipmaster.bean.BlankListBean;
import com.zennomex.pt.shipmaster.config.Interface.OnItemClickLitener;

import java.util.List;

public class TixianItemAdapter extends RecyclerView.Adapter<TixianItemAdapter.ViewHolder> {

    private Context context;

    private List<BlankListBean.ResultBean> list;

    /**
     * Defaults to 0, so the first card appears selected until setPos is called.
     */
    private int pos = 0;

    public TixianItemAdapter(Context context, List<BlankListBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public TixianItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.tixian_item, parent, false);
        return new TixianItemAdapter.ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_xuanze;
        private final ImageView iv_gongshang;
        private final TextView tv_gongshang;

        public ViewHolder(final View view) {
            super(view);
            iv_xuanze = view.findViewById(R.id.iv_xuanze);
            iv_gongshang = view.findViewById(R.id.iv_gongshang);
            tv_gongshang = view.findViewById(R.id.tv_gongshang);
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

    /**
     * pos is kept as it is, so the selection stays on the same index in the new list.
     */
    public void setList(List<BlankListBean.ResultBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TixianItemAdapter.ViewHolder holder, final int position) {
        // Both branches set the image, because a recycled holder would otherwise keep its old
        // selection state.
        if (pos == position) {
            holder.iv_xuanze.setBackgroundResource(R.mipmap.danxuan_yi);
        } else {
            holder.iv_xuanze.setBackgroundResource(R.mipmap.danxuan_wei);
        }
        // The number must be non-null, since length() is called on it.
        String number = list.get(position).getNumber();
        String vall = "";
        // Only numbers longer than four characters get a suffix. For example, "6222001234" yields
        // "1234" and shows "name(1234)", while a number of four or fewer characters shows
        // "name()".
        if (number.length()>4) {
            vall = number.substring(number.length() - 4, number.length());
        }
        holder.tv_gongshang.setText(list.get(position).getName() + "(" + vall + ")");

        // Visibility is reset on every bind so that a recycled holder always shows its logo.
        holder.iv_gongshang.setVisibility(View.VISIBLE);
        String name = list.get(position).getName();
        // Names are matched with exact equals, so any spelling outside the listed variants falls
        // through to the generic image; the name must be non-null.
        if (name.equals("中国银行")){
            holder.iv_gongshang.setBackgroundResource(R.mipmap.zhongguoyinhang_logo);
        }else if (name.equals("招商银行") || name.equals("中国招商银行")){
            holder.iv_gongshang.setBackgroundResource(R.mipmap.zhaoshangyinhang_logo);
        }else if (name.equals("邮政储蓄") || name.equals("中国邮政储蓄")
                || name.equals("邮储银行")){
            holder.iv_gongshang.setBackgroundResource(R.mipmap.youzhenginhang_logo);
        }else if (name.equals("农业银行") || name.equals("中国农业银行")){
            holder.iv_gongshang.setBackgroundResource(R.mipmap.nongyeyinhang_logo);
        }else if (name.equals("建设银行") || name.equals("中国建设银行")){
            holder.iv_gongshang.setBackgroundResource(R.mipmap.jiansheyinhang_logo);
        }else if (name.equals("华夏银行") || name.equals("中国华夏银行")){
            holder.iv_gongshang.setBackgroundResource(R.mipmap.huaxiayinhang_logo);
        }else if (name.equals("工商银行") || name.equals("中国工商银行")){
            holder.iv_gongshang.setBackgroundResource(R.mipmap.gongshangyinhang_logo);
        }
        else {
            // This is the generic card image for names not in the list above.
            holder.iv_gongshang.setVisibility(View.VISIBLE);
            holder.iv_gongshang.setBackgroundResource(R.mipmap.yinlianka);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so setList(null) shows no rows instead of throwing.
        return list == null ? 0 : list.size();
    }
}
