/*
 * Shows a balance-detail list: a toolbar with a back icon and a title, then a pull-to-refresh
 * ListView filled through AccountAdapter. The data is six identical entries built in initData.
 * Pulling to refresh shows a toast and stops the spinner without reloading anything.
 */
package com.zennomex.pt.shipmaster.act

import android.support.v4.content.ContextCompat
import android.view.Gravity
import android.widget.ListView
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.adapter.AccountAdapter
import com.zennomex.pt.shipmaster.mvp.base.BasicActivity
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.listView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.swipeRefreshLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.toast
import org.jetbrains.anko.toolbar
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout

class AccountDetailsActivity : BasicActivity() {

    private  var lv: ListView?=null
    /**
     * Reassigned in initData before the adapter is built, so the initializer's list is never
     * handed to AccountAdapter.
     */
    private var list: MutableList<String>?= mutableListOf()

    override fun initData() {
        // The background colour is set on this layout after its DSL block closes.
        verticalLayout{

            toolbar {
                background = ContextCompat.getDrawable(context, R.color.white)
                imageView {
                    setOnClickListener {
                       finish()
                    }
                    setImageResource(R.mipmap.left_back)
                }.lparams(dip(24), dip(24))

                textView {
                    textSize = dip(8).toFloat()
                    textColor = resources.getColor(R.color.tv_color333)
                    text="余额明细"

                }.lparams {

                        gravity = Gravity.CENTER

                }

            }.lparams(matchParent, dip(48))

            swipeRefreshLayout {
                // The label makes these calls target the SwipeRefreshLayout. Resetting
                // isRefreshing right after the toast stops the spinner at once.
                this@swipeRefreshLayout.setOnRefreshListener {
                    toast("refresh")
                    this@swipeRefreshLayout.isRefreshing = false
                }
                // The ListView is the refresh layout's only child, with its dividers removed.
                lv=listView {
                    dividerHeight = 0
                    divider = null
                }

                lv?.topPadding=dip(10)
            }


            list = mutableListOf()
            list?.add("a")
            list?.add("a")
            list?.add("a")
            list?.add("a")
            list?.add("a")
            list?.add("a")

           // list!! cannot throw here because list was assigned just above.
           val  adapter= AccountAdapter(context, list!!)
           lv?.adapter=adapter
        }.setBackgroundColor(resources.getColor(R.color.huif4f4))
    }


}
