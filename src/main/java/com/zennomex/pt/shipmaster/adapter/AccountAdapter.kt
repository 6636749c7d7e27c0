/*
 * Adapts a list of strings for a list of account entries. The row count follows the list, but each
 * row is inflated from tixian_item_layout and filled with the same fixed amount, date and balance
 * texts, so item contents are never shown.
 */
package com.zennomex.pt.shipmaster.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.zennomex.pt.shipmaster.R

/**
 * 账户明细
 */
class AccountAdapter(context: Context, list:List<String>): BaseAdapter() {
    var list: List<String>? = list
    var context: Context? = context
    private val inflater: LayoutInflater? = LayoutInflater.from(context)
    override fun getItem(position: Int): String? {
        return list?.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return list!!.size
    }

    /**
     * convertView is not reused, so every call inflates a new row.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflate = inflater?.inflate(R.layout.tixian_item_layout, parent, false)
        inflate?.findViewById<TextView>(R.id.tv_tixian_jine)?.text = "+100001"
        inflate?.findViewById<TextView>(R.id.tv_tixian_date)?.text = "2020/5/5"
        inflate?.findViewById<TextView>(R.id.tv_tixian_yue)?.text = "余额 9000"

        return inflate!!
    }
}
