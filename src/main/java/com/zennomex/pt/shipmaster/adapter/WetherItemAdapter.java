/*
 * Shows a daily weather forecast from AMap LocalDayWeatherForecast items, one row per day inflated
 * from wetaher_item_layout. Each row shows a weekday label, the date, the night weather text and a
 * night/day temperature range, and taps are forwarded to the listener. setPos rebinds all rows,
 * but setList only swaps the list reference, so new data appears only after a notify method is
 * called on the adapter.
 */
package com.zennomex.pt.shipmaster.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.zennomex.pt.shipmaster.R;
import com.zennomex.pt.shipmaster.config.Interface.OnItemClickLitener;

import java.util.List;

public class WetherItemAdapter extends RecyclerView.Adapter<WetherItemAdapter.ViewHolder> {

    private Context context;

    private List<LocalDayWeatherForecast> list;

    private int pos = -1;

    public WetherItemAdapter(Context context, List<LocalDayWeatherForecast> list) {
        this.context = context;
        this.list = list;
        // list.size() is called here, so the list must be non-null; pos starts at the last index,
        // or -1 when the list is empty.
        pos = list.size() - 1;
    }

    @Override
    public WetherItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.wetaher_item_layout, parent, false);
        return new WetherItemAdapter.ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_date;
        private final TextView tv_week;
        private final TextView tv_wendu;
        private final TextView tv_tianqi;

        public ViewHolder(final View view) {
            super(view);
            tv_date = view.findViewById(R.id.tv_date);
            tv_week = view.findViewById(R.id.tv_week);
            tv_wendu = view.findViewById(R.id.tv_wendu);
            tv_tianqi = view.findViewById(R.id.tv_tianqi);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // The position is read when the tap happens, not when the holder is
                        // created, so it follows the row after rebinding.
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
                    // Returning true consumes the long press, so no ordinary click follows it.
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

    public void setList(List<LocalDayWeatherForecast> list) {
        // No notifyDataSetChanged is called here, so the RecyclerView keeps its old rows until a
        // notify call is made.
        this.list = list;
    }

    @Override
    public void onBindViewHolder(WetherItemAdapter.ViewHolder holder, int position) {
        // Each bind writes the day's raw weather and wind fields to the error log, joined by fixed
        // separators.
        Log.e("hahha" , list.get(position).getNightWeather() + "***" + list.get(position).getDayWeather()
                + "11" + list.get(position).getDayWindDirection() + "22" + list.get(position).getDayWindPower()
                + "33" + list.get(position).getNightWindPower());
        // The week value is joined to "" so the switch matches the text "1" to "7", which map to
        // Monday through Sunday. Any other value leaves tv_week with whatever text it already had.
        switch (list.get(position).getWeek() + "") {
            case "1" :
                holder.tv_week.setText("周一");
                break;
            case "2" :
                holder.tv_week.setText("周二");
                break;
            case "3" :
                holder.tv_week.setText("周三");
                break;
            case "4" :
                holder.tv_week.setText("周四");
                break;
            case "5" :
                holder.tv_week.setText("周五");
                break;
            case "6" :
                holder.tv_week.setText("周六");
                break;
            case "7" :
                holder.tv_week.setText("周日");
                break;
        }
        holder.tv_date.setText(list.get(position).getDate());
        // Only the night weather text is shown, even though the day weather is also available.
        holder.tv_tianqi.setText(list.get(position).getNightWeather());
        // Night temperature comes first, so night 12 and day 20 show as "12° / 20°".
        holder.tv_wendu.setText(list.get(position).getNightTemp() + "° / " + list.get(position).getDayTemp() + "°");
    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters, this count does not guard against null, so the list must
        // always be set.
        return list.size();
    }
}
