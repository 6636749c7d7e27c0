/*
 * Lists bank cards from BlankListBean.ResultBean entries. For each row, onBindViewHolder picks a
 * logo and background by exact match of the card name against fixed names, with a generic pair as
 * fallback. It also masks the card number down to its last four characters according to the card
 * type. The last row also shows an add control, and its action depends on a payment password read
 * once from SpHelper preferences when the adapter is built: with none stored it opens
 * SeetPayPwdActivity, otherwise it shows AddpayPwdDialog. Row taps and long presses are forwarded
 * to the listener from setItemClickListener.
 */
package com.zennomex.pt.shipmaster.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennomex.pt.shipmaster.R;
import com.zennomex.pt.shipmaster.act.SeetPayPwdActivity;
import com.zennomex.pt.shipmaster.bean.BlankListBean;
import com.zennomex.pt.shipmaster.config.Interface.OnItemClickLitener;
import com.zennomex.pt.shipmaster.dialog.AddpayPwdDialog;
import com.zennomex.pt.shipmaster.utils.SpHelper;
import com.zennomex.pt.transport.config.KeyUitls;

import java.util.List;

//这里要实现自己的Adapter时首先要创建内部类ViewHolder
//这里继承的是RecyclerView.Adapter<Adapter.ViewHolder>
// 我们自定义的Adapter继承的是RecyclerView.Adapter<Adapter.ViewHolder>这个Adapter
public class BackItemAdapter extends RecyclerView.Adapter<BackItemAdapter.ViewHolder> {

    private Context context;
    private List<BlankListBean.ResultBean> list;
    private int pos = -1;
    private final SpHelper spHelper;
    private final String strPayPwd;

    //在有参构造中，获取数据集合
    public BackItemAdapter(Context context, List<BlankListBean.ResultBean> list) {
        this.context = context;
        this.list = list;
        // Reads the preferences file "appSeeting". The value is read only here, so a password
        // stored after the adapter is built is seen only by a new adapter.
        spHelper = new SpHelper(context, "appSeeting");
        // Appending "" yields a String even when the stored value is null, which then becomes the
        // text "null". The add handler treats that text like an empty value.
        strPayPwd = spHelper.getSharedPreference(KeyUitls.INSTANCE.getPaypasswd(), "") + "";
    }

    //这里创建一个OnItemClickListener 的接口对象
    //用于RecyclerView的点击事件
    //之后会通过点击事件的判断触发此对象的方法
    private OnItemClickLitener mItemClickListener;

    //在这个方法中调用了ViewHolder的构造方法
    //通过LayoutInflater 将布局转化成View 并返回一个ViewHolder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.back_item_layout, parent, false);
        return new ViewHolder(view);
    }

    //在这个方法中将数据和View绑定
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The last entry is still a card. It shows the add control, and its name and number are
        // then drawn below like every other row.
        if (position == list.size() - 1) {
            holder.ll_add.setVisibility(View.VISIBLE);
            holder.ll_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty or "null" means no payment password is stored, so the user is sent to
                    // set one first. The launch carries the extra "from" set to "1".
                    if ("".equals(strPayPwd) || strPayPwd == null||strPayPwd.equals("null")) {
                        Intent intent = new Intent(context, SeetPayPwdActivity.class);
                        intent.putExtra("from", "1");
                        context.startActivity(intent);

                    } else {
                        // With a password stored, the dialog opens with the style MyDialogStyle
                        // and the string "-1".
                        new AddpayPwdDialog(context, R.style.MyDialogStyle,"-1").show();
                    }
                }
            });


        } else {
            // Needed because views are recycled: without it, a row reused from the last position
            // would keep its add control visible and clickable.
            holder.ll_add.setVisibility(View.GONE);
        }
        // Matching uses exact equals, so a name with extra spaces or other wording falls to the
        // generic pair. A null name throws NullPointerException.
        String name = list.get(position).getName();
        if (name.equals("中国银行")) {
            holder.iv_logo.setVisibility(View.VISIBLE);
            holder.iv_logo.setBackgroundResource(R.mipmap.zhongguoyinhang_logo);
            holder.ll_bank_bg.setBackgroundResource(R.mipmap.zhongguoyinhang_bg);
        } else if (name.equals("招商银行") || name.equals("中国招商银行")) {
            holder.iv_logo.setVisibility(View.VISIBLE);
            holder.iv_logo.setBackgroundResource(R.mipmap.zhaoshangyinhang_logo);
            holder.ll_bank_bg.setBackgroundResource(R.mipmap.zhaoshangyinhang_bg);
        } else if (name.equals("邮政储蓄") || name.equals("中国邮政储蓄")||name.equals("邮储银行")) {
            holder.iv_logo.setVisibility(View.VISIBLE);
            holder.iv_logo.setBackgroundResource(R.mipmap.youzhenginhang_logo);
            holder.ll_bank_bg.setBackgroundResource(R.mipmap.youzhenginhang_bg);
        } else if (name.equals("农业银行") || name.equals("中国农业银行")) {
            holder.iv_logo.setVisibility(View.VISIBLE);
            holder.iv_logo.setBackgroundResource(R.mipmap.nongyeyinhang_logo);
            holder.ll_bank_bg.setBackgroundResource(R.mipmap.nongyeyinhang_bg);
        } else if (name.equals("建设银行") || name.equals("中国建设银行")) {
            holder.iv_logo.setVisibility(View.VISIBLE);
            holder.iv_logo.setBackgroundResource(R.mipmap.jiansheyinhang_logo);
            holder.ll_bank_bg.setBackgroundResource(R.mipmap.jiansheyinhang_bg);
        } else if (name.equals("华夏银行") || name.equals("中国华夏银行")) {
            holder.iv_logo.setVisibility(View.VISIBLE);
            holder.iv_logo.setBackgroundResource(R.mipmap.huaxiayinhang_logo);
            holder.ll_bank_bg.setBackgroundResource(R.mipmap.huaxiayinhang_bg);
        } else if (name.equals("工商银行") || name.equals("中国工商银行")) {
            holder.iv_logo.setVisibility(View.VISIBLE);
            holder.iv_logo.setBackgroundResource(R.mipmap.gongshangyinhang_logo);
            holder.ll_bank_bg.setBackgroundResource(R.mipmap.gongshangyinhang_bg);
        } else {
            // Fallback for any unmatched name. Every branch sets both the logo and the background,
            // so neither carries over from a recycled row.
            holder.iv_logo.setVisibility(View.VISIBLE);
            holder.iv_logo.setBackgroundResource(R.mipmap.yinlianka);
            holder.ll_bank_bg.setBackgroundResource(R.mipmap.putongyinhang_bg);
        }
        // The title shows the raw name, not the matched variant.
        holder.tv_titleinfo.setText(list.get(position).getName());
        String number = list.get(position).getNumber();

        // Type 1 is labelled as a debit card and masked with four groups, and type 2 as a credit
        // card with three. Any other type sets neither the label nor the number text.
        if (list.get(position).getType() == 1) {
            // The last four digits: "6222021234567890" gives "7890". Numbers shorter than 4
            // characters throw StringIndexOutOfBoundsException.
            String substring = number.substring(number.length() - 4, number.length());
            holder.tv_chuxuka.setText("借记卡");
            // For "6222021234567890" this shows "**** **** **** **** 7890".
            holder.tv_ka_hao.setText("**** **** **** **** "+substring);
        } else if (list.get(position).getType() == 2){
            holder.tv_chuxuka.setText("信用卡");
            // For "6222021234567890", substring(12, 16) gives "7890". Numbers shorter than 4
            // characters throw.
            String substring = number.substring(number.length() - 4, number.length());
            // For the same number this shows "**** **** **** 7890", one masked group fewer than
            // the debit form.
            holder.tv_ka_hao.setText("**** **** **** "+substring);
        }

    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        // A null list throws NullPointerException here, so setList must not be given null.
        return list.size();
    }

    /**
     * 设置选择条目
     *
     * @param i
     */
    public void setPos(int i) {
        // Stores the index and rebinds every visible row.
        pos = i;
        notifyDataSetChanged();
    }

    /**
     * 更新数据
     *
     * @param list
     */
    public void setList(List<BlankListBean.ResultBean> list) {
        // Keeps the caller's list itself, so later edits to it appear at the next notify call.
        this.list = list;
        //更新缓存数据
        notifyDataSetChanged();
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_ka_hao;
        private final TextView tv_chuxuka;
        private final TextView tv_titleinfo;
        private final ImageView iv_logo;
        private final LinearLayout ll_add;
        private final LinearLayout ll_bank_bg;

        /**
         * Child views are looked up once per inflated view and reused on every bind.
         */
        public ViewHolder(final View view) {
            super(view);
            tv_ka_hao = view.findViewById(R.id.tv_ka_hao);
            tv_chuxuka = view.findViewById(R.id.tv_chuxuka);
            tv_titleinfo = view.findViewById(R.id.tv_titleinfo);
            iv_logo = view.findViewById(R.id.iv_logo);
            ll_add = view.findViewById(R.id.ll_add);
            ll_bank_bg = view.findViewById(R.id.ll_bank_bg);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // Taps before setItemClickListener is called are ignored. getPosition is
                        // read at tap time, so it follows the row's current position.
                        mItemClickListener.onItemClick(view, getPosition());//这里利用回调来给RecyclerView设置点击事件
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemLongClick(view, getPosition());//这里利用回调来给RecyclerView设置长按点击事件
                    }
                    // Returning true consumes the long press, so no click fires for the same
                    // touch.
                    return true;
                }
            });
        }
    }

    //设置回调接口
    public void setItemClickListener(OnItemClickLitener mItemClickListener) {
        // Holders read this field at tap time, so the listener can change without rebinding.
        this.mItemClickListener = mItemClickListener;
    }
}
