/*
 * Shows a list of items as rows with a title and a collapsible content area, where the single int
 * pos names the one expanded row (-1 means none). Tapping a row's ll_zhankai area updates pos and
 * rebinds every row, so the previously open row collapses. The tv_zan and tv_cha taps each post
 * uid, item id and an action flag to the same server endpoint. On a reply whose code is "0", the
 * tapped item's mstate becomes "1" or "2" and a KeFuBeanEvent carrying the row index goes out on
 * the default EventBus. Whole-row clicks and long clicks go to the optional OnItemClickLitener.
 */
package com.zennomex.pt.shipmaster.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennomex.pt.shipmaster.R;
import com.zennomex.pt.shipmaster.bean.KeFuBean;
import com.zennomex.pt.shipmaster.config.Interface.OnItemClickLitener;
import com.zennomex.pt.shipmaster.eventBusBean.KeFuBeanEvent;
import com.zennomex.pt.shipmaster.utils.NetUtils;
import com.zennomex.pt.shipmaster.utils.SpHelper;
import com.zennomex.pt.transport.config.KeyUitls;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class KefuRecyclerAdapter extends RecyclerView.Adapter<KefuRecyclerAdapter.ViewHolder> {

    /**
     * Optional and read only when a click happens, so it may be set before or after rows are
     * created.
     */
    private OnItemClickLitener mItemClickListener;
    private Context context;
    private List<KeFuBean.ResultBean.List1Bean> list;
    /**
     * Index of the expanded row, or -1 when all rows are collapsed; setPos and row taps both write
     * it.
     */
    private int pos = -1;
    /**
     * Source of the user id sent as uid with each tap request, read from the "appSeeting"
     * preferences.
     */
    private final SpHelper sp;

    public KefuRecyclerAdapter(Context context, List<KeFuBean.ResultBean.List1Bean> list) {
        this.context = context;
        this.list = list;
        sp = new SpHelper(context, "appSeeting");
    }

    public void setItemClickListener(OnItemClickLitener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Sets the expanded row from outside: setPos(3) opens row 3 and setPos(-1) closes all. A full
     * rebind is needed since both the old and the new row change.
     */
    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    /**
     * Replaces the data but keeps pos, so pos may now point at a different item or past the end,
     * in which case no row is expanded.
     */
    public void setList(List<KeFuBean.ResultBean.List1Bean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public KefuRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.kefu_layout_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(final KefuRecyclerAdapter.ViewHolder holder, final int position) {
        // A null entry still takes a row but is not bound, so a recycled holder keeps the views
        // and listeners of whatever row it showed before.
        if (list.get(position) != null) {
            holder.tvTitle.setText(list.get(position).getTitle());
            holder.tv_content.setText(list.get(position).getContent());
            //展开
            holder.ll_zhankai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Three cases: with pos at -1, tapping row 2 opens it; tapping row 2 again
                    // sets -1 and closes it; tapping row 4 while row 2 is open moves pos to 4.
                    if (pos == -1) {
                        pos = position;
                    } else if (pos == position) {
                        pos = -1;
                    } else {
                        pos = position;
                    }
                    // Rebinds all rows because two rows can change at once, the one closing and
                    // the one opening.
                    notifyDataSetChanged();
                }
            });
            //赞
            Drawable p1 = context.getResources().getDrawable(R.mipmap.dianzan_no);
            // setCompoundDrawables draws nothing without bounds, so each icon gets its minimum
            // size first. The unselected pair is set for every row so a recycled holder does not
            // keep another item's selected icon.
            p1.setBounds(0, 0, p1.getMinimumWidth(), p1.getMinimumHeight());
            holder.tv_zan.setCompoundDrawables(p1, null, null, null);
            //踩
            Drawable c1 = context.getResources().getDrawable(R.mipmap.cha_no);
            c1.setBounds(0, 0, c1.getMinimumWidth(), c1.getMinimumHeight());
            holder.tv_cha.setCompoundDrawables(c1, null, null, null);
            // mstate "1" selects the tv_zan icon and "2" the tv_cha icon; null or any other value
            // leaves both unselected from the step above.
            if (list.get(position).getMstate() != null && list.get(position).getMstate().equals("1")) {
                Drawable p2 = context.getResources().getDrawable(R.mipmap.dianzan_yes);
                p2.setBounds(0, 0, p2.getMinimumWidth(), p2.getMinimumHeight());
                holder.tv_zan.setCompoundDrawables(p2, null, null, null);
                Drawable c2 = context.getResources().getDrawable(R.mipmap.cha_no);
                c2.setBounds(0, 0, c2.getMinimumWidth(), c2.getMinimumHeight());
                holder.tv_cha.setCompoundDrawables(c2, null, null, null);
            } else if (list.get(position).getMstate() != null && list.get(position).getMstate().equals("2")) {
                Drawable p2 = context.getResources().getDrawable(R.mipmap.dianzan_no);
                p2.setBounds(0, 0, p2.getMinimumWidth(), p2.getMinimumHeight());
                holder.tv_zan.setCompoundDrawables(p2, null, null, null);
                Drawable c2 = context.getResources().getDrawable(R.mipmap.cha_yes);
                c2.setBounds(0, 0, c2.getMinimumWidth(), c2.getMinimumHeight());
                holder.tv_cha.setCompoundDrawables(c2, null, null, null);
            }

            // Only the row whose index equals pos shows its content, with the wodezhangdan_zhankai
            // background; all others hide it and show wodezhangdan_shouhui.
            if (pos == position) {
                holder.ll_content.setVisibility(View.VISIBLE);
                holder.tv_content.setVisibility(View.VISIBLE);
                holder.ivZhangdan.setBackgroundResource(R.mipmap.wodezhangdan_zhankai);
            } else {
                holder.ll_content.setVisibility(View.GONE);
                holder.tv_content.setVisibility(View.GONE);
                holder.ivZhangdan.setBackgroundResource(R.mipmap.wodezhangdan_shouhui);
            }
            //点赞
            holder.tv_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> mapl = new HashMap<>();
                    // The item is captured now so the reply updates the object that was tapped.
                    // position is the index from the last bind, and every setList or setPos call
                    // rebinds and refreshes it.
                    final KeFuBean.ResultBean.List1Bean item = list.get(position);
                    mapl.put("uid", "" + sp.getSharedPreference(KeyUitls.INSTANCE.getId(), ""));
                    mapl.put("pid", "" + list.get(position).getId());
                    // Action "1" marks this tap; the tv_cha tap sends "0" to the same endpoint.
                    mapl.put("action", "1");
                    NetUtils.Companion.getInstance().postDataAsynToNet("http://203.0.113.10:80/app/problem/insert", mapl, new NetUtils.MyNetCall() {
                        @Override
                        public void success(@NotNull Call call, @NotNull Response response) throws IOException {
                            // An OkHttp response body can be read only once, so the text is kept
                            // in JossSign for logging and parsing.
                            final String JossSign = response.body().string();
                            Log.e("哈哈一起", "***" + JossSign);
                            try {
                                JSONObject object = new JSONObject(JossSign);
                                // getString throws JSONException if "code" or "msg" is absent, and
                                // the catch below only prints it, so such a reply changes nothing.
                                String code = object.getString("code");
                                String msg = object.getString("msg");
                                // Any code other than "0" leaves mstate and the icons as they
                                // were.
                                if (code.equals("0")) {
                                    // The item tapped is marked, even if the list was replaced
                                    // before the reply arrived. No notify happens here, so the row
                                    // refreshes only through the KeFuBeanEvent subscriber.
                                    item.setMstate("1");
                                    EventBus.getDefault().post(
                                            new KeFuBeanEvent(position));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void failed(@NotNull Call call, @NotNull IOException e) {

                        }
                    });
                }
            });

            //踩
            holder.tv_cha.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> mapl = new HashMap<>();
                    final KeFuBean.ResultBean.List1Bean item = list.get(position);
                    mapl.put("uid", "" + sp.getSharedPreference(KeyUitls.INSTANCE.getId(), ""));
                    mapl.put("pid", "" + list.get(position).getId());
                    // Same request as the tv_zan tap except action "0"; on a code "0" reply the
                    // item's mstate becomes "2" instead of "1".
                    mapl.put("action", "0");
                    NetUtils.Companion.getInstance().postDataAsynToNet("http://203.0.113.10:80/app/problem/insert", mapl, new NetUtils.MyNetCall() {
                        @Override
                        public void success(@NotNull Call call, @NotNull Response response) throws IOException {
                            final String JossSign = response.body().string();
                            try {
                                JSONObject object = new JSONObject(JossSign);
                                String code = object.getString("code");
                                String msg = object.getString("msg");
                                if (code.equals("0")) {
                                    item.setMstate("2");
                                    EventBus.getDefault().post(
                                            new KeFuBeanEvent(position));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void failed(@NotNull Call call, @NotNull IOException e) {

                        }
                    });
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with it.
        return list == null ? 0 : list.size();
    }

    /**
     * Inner class so its listeners can read the adapter's mItemClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivZhangdan;
        private final View ll_content;
        private final TextView tvTitle;
        private final TextView tv_content;
        private final TextView tv_zan;
        private final TextView tv_cha;
        private final LinearLayout ll_zhankai;

        public ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_q_title);
            ivZhangdan = view.findViewById(R.id.iv_zhangdan);
            tv_content = view.findViewById(R.id.tv_content);
            tv_zan = view.findViewById(R.id.tv_zan);
            tv_cha = view.findViewById(R.id.tv_cha);
            ll_content = view.findViewById(R.id.ll_content);
            ll_zhankai = view.findViewById(R.id.ll_zhangkai);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // getPosition() is read when the click happens, so it reflects the
                        // holder's current place rather than the index captured at bind.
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
                    // Returning true marks the long press as handled, so the plain click listener
                    // does not also fire for it.
                    return true;
                }
            });
        }
    }
}
