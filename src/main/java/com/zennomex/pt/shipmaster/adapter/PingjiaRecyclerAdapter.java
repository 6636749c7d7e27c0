/*
 * Shows a list of review entries, each with an avatar, name, date, comment text, a three-level
 * rating label, up to three photos and two vote counters. The list is held by reference; setList
 * swaps it, and onBindViewHolder reads every row straight from it. Tapping a counter sends an
 * insert or delete request through NetUtils. Only a reply with code "0" changes that row's count
 * and action in the list and posts a ReshBean on the default EventBus. Row taps and long presses
 * go to the OnItemClickLitener given to setItemClickListener.
 */
package com.zennomex.pt.shipmaster.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zennomex.pt.shipmaster.R;
import com.zennomex.pt.shipmaster.bean.PingJiaListBean;
import com.zennomex.pt.shipmaster.bean.ZanResultBean;
import com.zennomex.pt.shipmaster.config.Interface.OnItemClickLitener;
import com.zennomex.pt.shipmaster.eventBusBean.ReshBean;
import com.zennomex.pt.shipmaster.utils.GsonUtil;
import com.zennomex.pt.shipmaster.utils.NetUtils;
import com.zennomex.pt.shipmaster.utils.SpHelper;
import com.zennomex.pt.transport.config.KeyUitls;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class PingjiaRecyclerAdapter extends RecyclerView.Adapter<PingjiaRecyclerAdapter.ViewHolder>  {
    /**
     * Held by reference, not copied, so the vote callbacks change counts and action values on the
     * caller's own objects.
     */
    private List<PingJiaListBean.ResultBean.ListBean> list;
    private Context context;
    private OnItemClickLitener mItemClickListener;
    /**
     * Starts at the last index, so an empty list gives -1; setPos replaces it and rebinds every
     * row.
     */
    private int pos = -1 ;
    /**
     * Preferences file "appSeeting", read each time a vote is sent to fill the uid parameter.
     */
    private final SpHelper sp;


    /**
     * The list must not be null, because its size is read here and on every bind.
     */
    public PingjiaRecyclerAdapter(Context context, List<PingJiaListBean.ResultBean.ListBean> list) {
        this.context = context;
        this.list = list;
        sp = new SpHelper(context,"appSeeting");
        pos = list.size()-1;

    }

    /**
     * Stored without a check; while it is null, taps and long presses do nothing.
     */
    public void setItemClickListener(OnItemClickLitener mItemClickListener){
        this.mItemClickListener = mItemClickListener;
    }
    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    /**
     * Replaces the reference and rebinds all rows; callbacks created by later binds then work on
     * the new list.
     */
    public void setList(List<PingJiaListBean.ResultBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 填充item布局
     */
    @Override
    public PingjiaRecyclerAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pingjia_item_layout,parent,false);
        return new PingjiaRecyclerAdapter.ViewHolder(view);
    }

    /**
     * item相对应的数据处理
     */
    @Override
    public void onBindViewHolder(final PingjiaRecyclerAdapter.ViewHolder holder, final int position) {
        // Logs the list size at error level on every bind.
        Log.e("后台数据处理","QQQ:::"+list.size());
        holder.tv_chaping.setText("   "+list.get(position).getTread());
        holder.tv_haoping.setText("   "+list.get(position).getPraise());
        holder.tv_pingyu.setText(list.get(position).getComment());
        // Reset to a single space on each bind, so a recycled row never keeps older text here.
        holder.tv_liulan.setText(" ");
        holder.tv_date.setText(list.get(position).getCreatetime());
        holder.tv_user_name.setText(list.get(position).getUsername());

        // The rating label has three bands: 4 and up, 3 up to below 4, and below 3. For example, a
        // fraction of 3 fails the first test and takes the middle label.
        if (list.get(position).getFraction()>=4) {
            holder.tv_level.setText("好评");
        } else {
            if (list.get(position).getFraction()>=3){
                holder.tv_level.setText("中评");
            }else {
                if (list.get(position).getFraction()<3){
                    holder.tv_level.setText("差评");
                }
            }
        }


        //图片圆形
        Glide.with(context).load(""+list.get(position).getPhoto())
                .centerCrop()
                .error(R.mipmap.logo)
                .placeholder(R.mipmap.logo)
                .bitmapTransform(new CropCircleTransformation(context))
                .into(holder.iv_user_head);

        // The same photo string feeds the avatar above, where ""+ turns a null into the text
        // "null" that fails to load and shows the logo. Here a null or empty string hides the
        // photo strip. A string without a comma fills only the first image, and a string with
        // commas is split into two or three images.
        if (list.get(position).getPhoto()!=null&&!list.get(position).getPhoto().equals("")){
            // Made visible again on every bind, because a recycled row may have been hidden by an
            // earlier bind.
            holder.ll_photo.setVisibility(View.VISIBLE);
            if (list.get(position).getPhoto().toString().contains(",")){
                // -1 keeps empty parts, so "a," still gives two parts; an empty part, like a view
                // this photo string leaves unused, shows no picture.
                String [] str = list.get(position).getPhoto().split(",", -1);
                // Two parts fill the first two images. The else branch takes three or more parts,
                // such as "a,b,c", and any part after the third is not shown.
                if (str.length==2){
                    Glide.with(context).load(str[0]).into(holder.iv_one);
                    Glide.with(context).load(str[1]).into(holder.iv_two);
                    // Clearing cancels any pending load and removes a picture that a recycled
                    // holder may still show from another row.
                    Glide.clear(holder.iv_three);
                }else  {
                    Glide.with(context).load(str[0]).into(holder.iv_one);
                    Glide.with(context).load(str[1]).into(holder.iv_two);
                    Glide.with(context).load(str[2]).into(holder.iv_three);
                }
            }else {
                Glide.with(context).load(list.get(position).getPhoto()).into(holder.iv_one);
                Glide.clear(holder.iv_two);
                Glide.clear(holder.iv_three);
            }
        }else {
            holder.ll_photo.setVisibility(View.GONE);
        }

        // The action value holds this user's vote on the row: "0" after a praise, "1" after a
        // tread, and null when there is no vote. Each state picks a pair of icons for the two
        // counters. The null test keeps equals from being called on a null.
        if (list.get(position).getAction()!=null&&!list.get(position).getAction().equals("")&&list.get(position).getAction().equals("0")){

            // 已经赞了，显示已赞的按钮

            Drawable dr_hao= context.getResources().getDrawable(R.mipmap.zanchenganniu);
            // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set
            // to its size first; with empty bounds the icon would not show.
            dr_hao.setBounds(0, 0, dr_hao.getMinimumWidth(), dr_hao.getMinimumHeight());
            holder.tv_haoping.setCompoundDrawables(dr_hao,null,null,null);

            Drawable dr_cha= context.getResources().getDrawable(R.mipmap.zanchenganniufou);
            dr_cha.setBounds(0, 0, dr_cha.getMinimumWidth(), dr_cha.getMinimumHeight());
            holder.tv_chaping.setCompoundDrawables(dr_cha,null,null,null);


        }else if (list.get(position).getAction()!=null&&!list.get(position).getAction().equals("")&&list.get(position).getAction().equals("1")){
            // 已经差评了，显示已差评的按钮
            Drawable dr_hao= context.getResources().getDrawable(R.mipmap.zanchenganniubai);
            dr_hao.setBounds(0, 0, dr_hao.getMinimumWidth(), dr_hao.getMinimumHeight());
            holder.tv_haoping.setCompoundDrawables(dr_hao,null,null,null);

            Drawable dr_cha= context.getResources().getDrawable(R.mipmap.zanchenganniufou_hei);
            dr_cha.setBounds(0, 0, dr_cha.getMinimumWidth(), dr_cha.getMinimumHeight());
            holder.tv_chaping.setCompoundDrawables(dr_cha,null,null,null);

        }else {
            //非赞非差，显示默认按钮

                Drawable dr_hao= context.getResources().getDrawable(R.mipmap.zanchenganniubai);
                dr_hao.setBounds(0, 0, dr_hao.getMinimumWidth(), dr_hao.getMinimumHeight());
                holder.tv_haoping.setCompoundDrawables(dr_hao,null,null,null);

                Drawable dr_cha= context.getResources().getDrawable(R.mipmap.zanchenganniufou);
                dr_cha.setBounds(0, 0, dr_cha.getMinimumWidth(), dr_cha.getMinimumHeight());
                holder.tv_chaping.setCompoundDrawables(dr_cha,null,null,null);

        }

        // The praise counter toggles. With no vote it inserts a praise, with a praise it deletes
        // it, and with a tread it does nothing. The position captured at bind time is what the
        // callbacks below use to read and change the row when the reply arrives.
        holder.tv_haoping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /**
                 * uid	是	int	用户id
                 * eid	是	int	信息id
                 * action	是	int	状态（0赞，1踩）
                 */

                if(list.get(position).getAction()==null) {

                    // The form has three fields: uid from preferences (empty text when no id is
                    // stored), eid as the entry id, and action 0 for a praise.
                    HashMap<String,String> map=new HashMap<>();
                    map.put("uid", ""+sp.getSharedPreference(KeyUitls.INSTANCE.getId(),""));
                    map.put("eid", ""+list.get(position).getId());
                    map.put("action", "0");

                    // Sent asynchronously. Only the success callback acts, and the empty failed
                    // callback leaves the row unchanged.
                    NetUtils.Companion.getInstance().postDataAsynToNet("http://203.0.113.10:80/lxsy/evaluateaction/insert", map, new NetUtils.MyNetCall() {
                        @Override
                        public void success(@NotNull Call call, @NotNull Response response) throws IOException {
                            // An OkHttp body can be read only once, so the text is kept in s for
                            // both parsing and the log.
                            String s = response.body().string();

                            ZanResultBean bean = GsonUtil.INSTANCE.GsonToBean(s,ZanResultBean.class);
                            Log.e("okhttp","QQQ  "+s);
                            // Code "0" means success. The count goes up by one (for example, 5
                            // becomes 6), and action becomes "0" so the next tap takes the delete
                            // path. No notify call is made here, so the row shows the new state
                            // the next time it is bound.
                            if (bean.getCode().equals("0")) {
                                int num = list.get(position).getPraise() + 1;
                                list.get(position).setPraise(num);
                                list.get(position).setAction("0");
                                EventBus.getDefault().post(new ReshBean());


                            }
                        }

                        @Override
                        public void failed(@NotNull Call call, @NotNull IOException e) {

                        }
                    });

                }else {
                    // Only a praise can be taken back from this counter; an action of "1" sends no
                    // request.
                    if (list.get(position).getAction().equals("0")){

                        HashMap<String,String> map=new HashMap<>();
                        map.put("uid", ""+sp.getSharedPreference(KeyUitls.INSTANCE.getId(),""));
                        map.put("eid", ""+list.get(position).getId());
                        // The delete request sends the same three fields, still with action 0.
                        map.put("action", "0");

                        NetUtils.Companion.getInstance().postDataAsynToNet("http://203.0.113.10:80/lxsy/evaluateaction/delete", map, new NetUtils.MyNetCall() {
                            @Override
                            public void success(@NotNull Call call, @NotNull Response response) throws IOException {
                                String s = response.body().string();
                                Log.e("okhttp","jjj  "+s);

                                ZanResultBean bean = GsonUtil.INSTANCE.GsonToBean(s,ZanResultBean.class);
                                // On success the count drops by one and action goes back to null,
                                // so the next tap inserts again.
                                if (bean.getCode().equals("0")) {
                                    int num = list.get(position).getPraise() - 1;
                                    list.get(position).setPraise(num);
                                    list.get(position).setAction(null);
                                    EventBus.getDefault().post(new ReshBean());

                                }
                            }

                            @Override
                            public void failed(@NotNull Call call, @NotNull IOException e) {

                            }
                        });

                    }
                }

            }
        });

        // The tread counter mirrors the praise counter, using action 1 and the tread count. It
        // inserts when there is no vote, deletes when the vote is a tread, and does nothing when
        // the vote is a praise.
        holder.tv_chaping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    /**
                     * uid	是	int	用户id
                     * eid	是	int	信息id
                     * action	是	int	状态（0赞，1踩）
                     */

                    if(list.get(position).getAction()==null) {

                        HashMap<String,String> map=new HashMap<>();
                        map.put("uid", ""+sp.getSharedPreference(KeyUitls.INSTANCE.getId(),""));
                        map.put("eid", ""+list.get(position).getId());
                        map.put("action", "1");

                        NetUtils.Companion.getInstance().postDataAsynToNet("http://203.0.113.10:80/lxsy/evaluateaction/insert", map, new NetUtils.MyNetCall() {
                            @Override
                            public void success(@NotNull Call call, @NotNull Response response) throws IOException {
                                String s = response.body().string();

                                ZanResultBean bean = GsonUtil.INSTANCE.GsonToBean(s,ZanResultBean.class);
                                // Success raises the tread count by one (for example, 2 becomes 3)
                                // and records action "1", so the next tap takes the delete path.
                                if (bean.getCode().equals("0")) {
                                    int num = list.get(position).getTread() + 1;
                                    list.get(position).setTread(num);
                                    list.get(position).setAction("1");
                                    EventBus.getDefault().post(new ReshBean());

                                }
                            }

                            @Override
                            public void failed(@NotNull Call call, @NotNull IOException e) {

                            }
                        });

                    }else {
                        // Only a tread can be undone here; a praise sends no request.
                        if (list.get(position).getAction().equals("1")){

                            HashMap<String,String> map=new HashMap<>();
                            map.put("uid", ""+sp.getSharedPreference(KeyUitls.INSTANCE.getId(),""));
                            map.put("eid", ""+list.get(position).getId());
                            map.put("action", "1");

                            NetUtils.Companion.getInstance().postDataAsynToNet("http://203.0.113.10:80/lxsy/evaluateaction/delete", map, new NetUtils.MyNetCall() {
                                @Override
                                public void success(@NotNull Call call, @NotNull Response response) throws IOException {
                                    String s = response.body().string();

                                    ZanResultBean bean = GsonUtil.INSTANCE.GsonToBean(s,ZanResultBean.class);
                                    // Success lowers the tread count by one and clears action to
                                    // null, returning the row to the no-vote state.
                                    if (bean.getCode().equals("0")) {
                                        int num = list.get(position).getTread() - 1;
                                        list.get(position).setTread(num);
                                        list.get(position).setAction(null);
                                        EventBus.getDefault().post(new ReshBean());

                                    }
                                }

                                @Override
                                public void failed(@NotNull Call call, @NotNull IOException e) {

                                }
                            });

                        }
                    }

                }
            });

    }

    /**
     * 获取数据的数量
     */
    @Override
    public int getItemCount() {
        // Counts whatever list is current, so setList must not be given null.
        return  list.size();

    }
    /**
     * 自定义的ViewHolder，得到每个item的控件对象
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private final ImageView iv_user_head;
        private final TextView tv_user_name;
        private final TextView tv_date;
        private final TextView tv_pingyu;
        private final TextView tv_liulan;
        private final TextView tv_level;
        private final TextView tv_haoping;
        private final TextView tv_chaping;
        private final ImageView iv_one;
        private final ImageView iv_two;
        private final ImageView iv_three;
        /**
         * The container for the three photo views; bind shows or hides it as a whole.
         */
        private final View ll_photo;

        public ViewHolder(final View view) {
            super(view);

            iv_user_head = view.findViewById(R.id.iv_user_head);
            tv_user_name = view.findViewById(R.id.tv_user_name);
            tv_date = view.findViewById(R.id.tv_date);
            tv_pingyu = view.findViewById(R.id.tv_pingyu);
            tv_liulan = view.findViewById(R.id.tv_liulan);
            tv_level = view.findViewById(R.id.tv_level);
            tv_haoping = view.findViewById(R.id.tv_haoping);
            tv_chaping = view.findViewById(R.id.tv_chaping);
            iv_one = view.findViewById(R.id.iv_one);
            iv_two = view.findViewById(R.id.iv_two);
            iv_three = view.findViewById(R.id.iv_three);
            ll_photo = view.findViewById(R.id.ll_photo);


            // getPosition is read at tap time, giving the holder's current position rather than
            // the one captured at bind.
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
