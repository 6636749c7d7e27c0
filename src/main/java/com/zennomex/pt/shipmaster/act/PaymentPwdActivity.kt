/*
 * Builds the payment-password screen entirely in code with Anko instead of an XML layout. The
 * activity's initData hands itself to the nested MainUI, whose createView stacks a toolbar, four
 * label-and-input rows separated by thin dividers, and a confirm button. MainUI keeps references
 * to the title and inputs as it builds them. The toolbar title is filled from a string resource
 * first and may then be replaced, depending on the "from" string extra on the launching intent.
 */
package com.zennomex.pt.shipmaster.act

import android.os.Build
import android.support.annotation.RequiresApi
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toolbar

import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.mvp.base.BasicActivity

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.setContentView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.dip
import org.jetbrains.anko.sp
import org.jetbrains.anko.toast
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.toolbar
import org.jetbrains.anko.textView
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.editText
import org.jetbrains.anko.view

/**
 *支付密码
 */
class PaymentPwdActivity : BasicActivity() {


    override fun initData() {
        // Anko's setContentView runs MainUI.createView with this activity as the AnkoContext owner
        // and installs the returned view as the content, so the layout exists only after this
        // call.
        MainUI().setContentView(this)
    }

    /**
     * A nested, not inner, class: it has no implicit activity reference and reaches the activity
     * only through ui.owner inside createView.
     */
    class MainUI() : AnkoComponent<PaymentPwdActivity> {
        /**
         * Set while the toolbar is built; the "from" check at the end of createView writes through
         * this reference, so it stays null until that point.
         */
        private var actTitle: TextView? = null
        private var ivLeft: ImageView? = null


        /**
         * References to the inputs are kept as the rows are built; each stays null until
         * createView has run.
         */
        private var currentPhone: EditText? = null

        private var payCode: EditText? = null

        private var tvSend: TextView? = null

        private var payPwd: EditText? = null

        /**
         * Holds the EditText of the fourth row.
         */
        private var tvOk: EditText? = null


        /**
         * Lint treats this method as needing API level 26, so any caller must check for that level
         * before calling it.
         */
        @RequiresApi(Build.VERSION_CODES.O)
        override fun createView(ui: AnkoContext<PaymentPwdActivity>): View = with(ui) {

            // Root column; its children are added top to bottom in the order they appear below.
            verticalLayout {

                backgroundColor = resources.getColor(R.color.huif4f4)

                toolbar {

                    backgroundColor = resources.getColor(R.color.white)
                    // 文本
                    textView(context.getString(R.string.paypwdtitle)) {
                        textSize = sp(8).toFloat()
                        textColor = resources.getColor(R.color.tv_color333)
                    }.also {
                        // The also block keeps the TextView in actTitle, and layoutParams is then
                        // set on that same view.
                        actTitle = it
                    }.layoutParams = Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                            Toolbar.LayoutParams.WRAP_CONTENT).apply {
                        // Combining both flags centers the title horizontally and vertically
                        // inside the toolbar.
                        gravity = Gravity.CENTER_HORIZONTAL.or(Gravity.CENTER_VERTICAL)

                    }


                    //返回键
                    imageView {
                        setImageResource(R.mipmap.left_back)
                        setOnClickListener {
                            // The back arrow closes the activity that owns this UI.
                            owner.finish()
                        }

                    }.also {
                        ivLeft = it
                    }.layoutParams = Toolbar.LayoutParams(dip(24), dip(24))

                }.lparams(width = matchParent, height = wrapContent) {
                    gravity = Gravity.CENTER_HORIZONTAL
                }

                // Each input row follows the same pattern: a gray label, 20dp left and 6dp top and
                // bottom padding, then a white borderless EditText 6dp to the right of the label.
                linearLayout {
                    backgroundColor = resources.getColor(R.color.white)
                    textView(context.getString(R.string.hint_dangqian)) {
                        textColor = resources.getColor(R.color.color_666)
                        textSize = sp(8).toFloat()
                    }.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)

                    leftPadding = dip(20)
                    topPadding = dip(6)
                    bottomPadding = dip(6)

                    editText {
                        hint = context.getString(R.string.dangqian_hint_info)
                        textColor = resources.getColor(R.color.tv_color333)
                        textSize = sp(8).toFloat()
                        backgroundColor = resources.getColor(R.color.white)

                    }.also {
                        // The also block keeps this first input in currentPhone before its layout
                        // params are set.
                        currentPhone = it
                    }.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        leftMargin = dip(6)
                    }
                    // Orientation is set after the children are added; this still works because
                    // measuring happens later.
                    orientation = LinearLayout.HORIZONTAL
                }.layoutParams = LinearLayout.LayoutParams(matchParent, WRAP_CONTENT).apply {
                    // Only the first row has a top margin, so a 10dp band of page background
                    // separates it from the toolbar; the later rows are separated only by the 1dp
                    // dividers.
                    topMargin = dip(10)
                }


                // The divider is 1dp tall and uses the page background color. Its 16dp side
                // margins leave it shorter than the full width.
                view {
                    backgroundColor = resources.getColor(R.color.huif4f4)
                }.layoutParams = LinearLayout.LayoutParams(matchParent, dip(1)).apply {
                    leftMargin = dip(16)
                    rightMargin = dip(16)
                }


                linearLayout {
                    backgroundColor = resources.getColor(R.color.white)
                    textView(context.getString(R.string.code_hint_info)) {
                        textColor = resources.getColor(R.color.color_666)
                        textSize = sp(8).toFloat()
                    }.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)

                    leftPadding = dip(20)
                    topPadding = dip(6)
                    bottomPadding = dip(6)

                    editText {
                        hint = context.getString(R.string.hint_code)
                        textColor = resources.getColor(R.color.tv_color333)
                        textSize = sp(8).toFloat()
                        backgroundColor = resources.getColor(R.color.white)

                    }.also {
                        payCode = it
                    }.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        leftMargin = dip(6)
                    }

                    // This button sits on the same row to the right of the code input, with its
                    // own bordered background and 20dp by 6dp padding.
                    textView {
                        setTextColor(resources.getColor(R.color.color_666))
                        textSize = sp(6).toFloat()
                        text = "发送验证码"
                        setBackgroundResource(R.drawable.shurukuang_hui)
                        setPadding(dip(20), dip(6), dip(20), dip(6))
                        // A click only shows a toast with the same text as the label.
                        setOnClickListener {
                            toast("发送验证码")
                        }

                    }.also {
                        tvSend = it
                    }.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        leftMargin = dip(8)
                    }

                    orientation = LinearLayout.HORIZONTAL
                }.layoutParams = LinearLayout.LayoutParams(matchParent, WRAP_CONTENT)


                // Same 1dp inset divider as above, between the code row and the payment-password
                // row.
                view {
                    backgroundColor = resources.getColor(R.color.huif4f4)
                }.layoutParams = LinearLayout.LayoutParams(matchParent, dip(1)).apply {
                    leftMargin = dip(16)
                    rightMargin = dip(16)
                }


                // Third row, the payment-password entry, built the same way as the first.
                linearLayout {
                    backgroundColor = resources.getColor(R.color.white)
                    textView(context.getString(R.string.hint_zhifu)) {
                        textColor = resources.getColor(R.color.color_666)
                        textSize = sp(8).toFloat()
                    }.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)

                    leftPadding = dip(20)
                    topPadding = dip(6)
                    bottomPadding = dip(6)

                    editText {
                        hint = context.getString(R.string.zhifu_hint_info)
                        textColor = resources.getColor(R.color.tv_color333)
                        textSize = sp(8).toFloat()
                        backgroundColor = resources.getColor(R.color.white)

                    }.also {
                        payPwd = it
                    }.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        leftMargin = dip(6)
                    }

                    orientation = LinearLayout.HORIZONTAL
                }.layoutParams = LinearLayout.LayoutParams(matchParent, WRAP_CONTENT)

                // Last divider, between the third and fourth rows.
                view {
                    backgroundColor = resources.getColor(R.color.huif4f4)
                }.layoutParams = LinearLayout.LayoutParams(matchParent, dip(1)).apply {
                    leftMargin = dip(16)
                    rightMargin = dip(16)
                }


                // Fourth row, the confirmation entry; its EditText goes into tvOk.
                linearLayout {
                    backgroundColor = resources.getColor(R.color.white)
                    textView(context.getString(R.string.hint_ok)) {
                        textColor = resources.getColor(R.color.color_666)
                        textSize = sp(8).toFloat()
                    }.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)

                    leftPadding = dip(20)
                    topPadding = dip(6)
                    bottomPadding = dip(6)

                    editText {
                        hint = context.getString(R.string.ok_hint_info)
                        textColor = resources.getColor(R.color.tv_color333)
                        textSize = sp(8).toFloat()
                        backgroundColor = resources.getColor(R.color.white)

                    }.also {
                        tvOk = it
                    }.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        leftMargin = dip(6)
                    }

                    orientation = LinearLayout.HORIZONTAL
                }.layoutParams = LinearLayout.LayoutParams(matchParent, WRAP_CONTENT)

                /**
                 * 确定
                 */
                textView("确定") {
                    // The btn_login drawable supplies the button shape; 40dp by 8dp padding sets
                    // its size around the text.
                    setBackgroundResource(R.drawable.btn_login)
                    setPadding(dip(40), dip(8), dip(40), dip(8))
                    textColor = resources.getColor(R.color.white)
                    setOnClickListener {
                        // Anko's reified helper starts WithdrawalActivity with no extras.
                        startActivity<WithdrawalActivity>()
                    }
                }.layoutParams = LinearLayout.LayoutParams(wrapContent, WRAP_CONTENT).apply {
                    // In a vertical LinearLayout, CENTER gravity on the child's params centers the
                    // button horizontally. The 30dp margin applies on all four sides.
                    gravity = Gravity.CENTER
                    margin = dip(30)
                }

                // This runs after the toolbar block, so actTitle is already set. "0" gives the set
                // title and "1" the change title. A missing extra (null) or any other value
                // matches no branch, so the resource title stays.
                when (owner.intent.getStringExtra("from")) {

                    "0" -> actTitle?.text = "设置支付密码"
                    "1" -> actTitle?.text = "修改支付密码"

                }


            }


        }

    }
}
