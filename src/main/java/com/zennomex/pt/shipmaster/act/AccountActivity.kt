/*
 * Builds the balance screen in code with the Anko DSL. A toolbar holds a back icon that finishes
 * the activity and a menu icon that opens AccountDetailsActivity. Below it, an icon, a label, the
 * amount and a withdraw button are stacked vertically. The amount is formatted from noney when the
 * views are built, and tapping the button opens PaymentPwdActivity.
 */
package com.zennomex.pt.shipmaster.act

import android.annotation.SuppressLint
import android.support.v4.content.ContextCompat
import android.view.Gravity
import android.widget.TextView
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.mvp.base.BasicActivity
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.sp
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.toolbar
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class AccountActivity : BasicActivity() {

    private  var tvMoney: TextView?=null
    private var tvTiXian:TextView?=null

    /**
     * Read only when initData builds tvMoney, so changing it later does not change the shown
     * amount unless tvMoney's text is set again.
     */
    var noney="30000"

    @SuppressLint("SetTextI18n", "ResourceType")
    override fun initData() {
        // At activity level, Anko makes this vertical layout the content view, so each view below
        // becomes its child in declaration order.
        verticalLayout {

            toolbar {
                background = ContextCompat.getDrawable(context, R.color.white)

                textView {
                    text = "余额"
                    textSize = sp(8).toFloat()
                    textColor = ContextCompat.getColor(context, R.color.tv_color333)
                }.lparams {
                    gravity = Gravity.CENTER
                }
                // Toolbar children are added in order, so the back icon follows the title. Its
                // lparams give it a fixed 24dp by 24dp box.
                imageView {
                    setOnClickListener {
                        finish()
                    }
                    setImageResource(R.mipmap.left_back)
                }.lparams(dip(24), dip(24))
                // Its lparams use right gravity in a 32dp by 24dp box, which keeps this icon at
                // the toolbar's end edge.
                imageView {
                    setOnClickListener {
                        startActivity<AccountDetailsActivity>()
                    }
                    setImageResource(R.mipmap.sandian)
                }.lparams(dip(32), dip(24), Gravity.RIGHT)


            }.lparams{
                gravity = Gravity.CENTER
                width = matchParent
            }
            // raw pixels, not dip
            setPadding(16, 16, 16, 16)
            // The 100dp top margin separates the icon block from the toolbar. The label and amount
            // below are centred horizontally under it.
            imageView {
                setImageResource(R.mipmap.qianbi)
            }.lparams(dip(48), dip(48)) {
                gravity = Gravity.CENTER
                topMargin = dip(100)
            }

            textView {
                textColor =resources.getColor(R.color.color_666)
                textSize = dip(8).toFloat()
                gravity = Gravity.CENTER
                text = "余额"
            }.lparams(matchParent, wrapContent) {
                gravity = Gravity.CENTER
                textAlignment = Gravity.CENTER
                topMargin = dip(20)
            }

            // Kept in a field so the amount can be updated later. Its text is "¥" followed by
            // noney, so the default value shows "¥30000".
            tvMoney=textView {
                textColor = resources.getColor(R.color.color_666)
                textSize = dip(18).toFloat()
                text="¥$noney"
                gravity = Gravity.CENTER
            }.lparams(matchParent, wrapContent) {
                gravity = Gravity.CENTER
            }

            // A plain TextView serves as the button. It is stored in tvTiXian so the padding and
            // background below can be applied to it after lparams.
            tvTiXian=textView {
                textColor =resources.getColor(R.color.white)
                textSize = dip(8).toFloat()
                text="提现"
                gravity = Gravity.CENTER
                setOnClickListener {
                    startActivity<PaymentPwdActivity>()
                }


            }.lparams(wrapContent, wrapContent) {
                gravity = Gravity.CENTER
                topMargin=dip(70)
            }

            // The 40dp horizontal and 8dp vertical padding size the button around its text. The
            // background drawable is drawn behind that padded area.
            tvTiXian?.setPadding(dip(40), dip(8), dip(40), dip(8))
            tvTiXian?.setBackgroundResource(R.drawable.btn_lanse)

        }

    }
}
