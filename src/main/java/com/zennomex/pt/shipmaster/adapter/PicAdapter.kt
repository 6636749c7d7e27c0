/*
 * Displays a list of image sources, loading each row's image through Glide. Each row's close icon
 * posts DelPic with that row's position on the default EventBus, and removal is left to the
 * subscriber. setmList swaps the list and refreshes. The last row never shows the close icon, and
 * once the list has more than nine entries its image is hidden too.
 */
package com.zennomex.pt.shipmaster.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.eventBusBean.DelPic

import org.greenrobot.eventbus.EventBus

/**
 * 图片展示适配器
 */
class PicAdapter(context:Context, list: List<String>?): BaseAdapter() {
    override fun getItem(position: Int): String? {
        return list?.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return list!!.size
    }

    fun setmList(list: List<String>?){
        this.list = list
        notifyDataSetChanged()
    }
    var context: Context? = context
    var list: List<String>? = list
    private val inflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflate = inflater.inflate(R.layout.add_pic_layout, parent, false)
        val iv_bg = inflate.findViewById<ImageView>(R.id.iv_bg)
        val iv_close = inflate.findViewById<ImageView>(R.id.iv_close)
        Glide.with(context).load(list?.get(position)).asBitmap().into(iv_bg)
        val size = list!!.size
        // For size 10, position 9 hides both views and position 3 shows the close icon. For size
        // 5, position 4 hides only the close icon. iv_bg needs no reset because each row is
        // freshly inflated.
        if (size > 9) {
            if (position == size - 1) {
                iv_close.visibility = View.GONE
                iv_bg.visibility = View.GONE
            } else {
                iv_close.visibility = View.VISIBLE
            }
        } else {
            if (position == size - 1) {
                iv_close.visibility = View.GONE
            } else {
                iv_close.visibility = View.VISIBLE
            }
        }
        iv_close.setOnClickListener {
            EventBus.getDefault().post(DelPic(position))
        }
        return inflate
    }

}
