/*
 * Robolectric tests for the balance, withdrawal, history, bank card, card adding and unbinding
 * screens, run against `TestServer`. Most tests start the server, write login preferences with
 * `Wallet.login`, open a screen and drive it with taps and the pay-password dialog. They then
 * check the next started intent, the toasts, or the server's tables. Robolectric does not launch
 * started activities, so a test opens the next screen itself when it needs it. When preferences
 * change mid-test, `pause()` and `resume()` on the kept controller take the screen through a
 * return from another screen.
 */
package com.zennomex.pt.shipmaster.act

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.TestServer
import com.zennomex.pt.shipmaster.act.Wallet.card
import com.zennomex.pt.shipmaster.act.Wallet.dialog
import com.zennomex.pt.shipmaster.act.Wallet.login
import com.zennomex.pt.shipmaster.act.Wallet.next
import com.zennomex.pt.shipmaster.act.Wallet.open
import com.zennomex.pt.shipmaster.act.Wallet.tap
import com.zennomex.pt.shipmaster.act.Wallet.text
import com.zennomex.pt.shipmaster.act.Wallet.texts
import com.zennomex.pt.shipmaster.act.Wallet.toast
import com.zennomex.pt.shipmaster.act.Wallet.type
import com.zennomex.pt.shipmaster.act.Wallet.waitFor
import com.zennomex.pt.shipmaster.act.Wallet.waitToast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    /**
     * Destroys the screens this test opened and stops the server, whether the test passed or
     * failed.
     */
    @After
    fun close() = Wallet.close()

    /**
     * The resource id the background drawable was built from, so the logo checks compare against
     * mipmap ids.
     */
    private fun logo(v: View) = shadowOf(v.background).createdFromResId

    @Test
    fun balanceOpensTheHistoryAndWithdrawsAfterThePayPassword() {
        TestServer.start()
        // An empty pay password: the first withdraw tap must lead to setting one, with `from` =
        // "1".
        login("10", paypasswd = "")
        // `start` keeps the controller for the later pause and resume. The balance arrives as an
        // extra and is shown as "¥ " plus the text.
        val c = Wallet.start(YueActivity::class.java, "money" to "31500.0")
        val yue = c.get()
        assertEquals("¥ 31500.0", yue.text(R.id.tv_money))
        yue.tap(R.id.iv_right)
        assertEquals(WithdrawalInfoActivity::class.java.name, next(yue).component?.className)
        yue.tap(R.id.tv_tixian)
        assertEquals("1", next(yue).getStringExtra("from"))
        // The default `paypasswd` is non-empty, so after the resume the withdraw tap shows the
        // password dialog instead of the set-password screen.
        login("10") // set on SeetPayPwdActivity; back on this screen
        c.pause().resume()
        yue.tap(R.id.tv_tixian)
        dialog().type(R.id.et_pay_pwd, "654321")
        dialog().tap(R.id.tv_tongyi)
        assertEquals(WithdrawalActivity::class.java.name, next(yue).component?.className)
    }

    @Test
    fun withdrawalChoosesACardAndWithdrawsWithThePayPassword() {
        val server = TestServer.start()
        // A second card for user 10. The server's own card (ending 7890) is still the one shown
        // first, as the wait below expects.
        server.table("bankCards").add(card(2, "10", "招商银行", "6225880012345678"))
        login("10", money = "31500.0")
        val w = open(WithdrawalActivity::class.java)
        // The label is the bank name followed by the card's last four digits in parentheses; for
        // 6225880012345678 that gives "(5678)".
        waitFor { w.text(R.id.tv_gongshang) == "中国银行(7890)" }
        assertEquals("当前余额：¥31500.0", w.text(R.id.tv_dangqian_yue))
        w.tap(R.id.ll_bank)
        val sheet = dialog()
        val rows = sheet.findViewById<RecyclerView>(R.id.rv_bottom_sheet)
        assertTrue(texts(rows).contains("招商银行(5678)"))
        // `findViewHolderForAdapterPosition` returns null for rows that are not bound. The `texts`
        // call above laid the sheet out, so row 1, the added card, exists.
        tap(rows.findViewHolderForAdapterPosition(1)!!.itemView)
        sheet.tap(R.id.tv_ok)
        assertEquals("招商银行(5678)", w.text(R.id.tv_gongshang))
        assertEquals(R.mipmap.zhaoshangyinhang_logo, logo(w.findViewById(R.id.iv_gongshang)))
        // `tv_all` copies the whole balance, "31500.0", into the amount field.
        w.tap(R.id.tv_all)
        assertEquals("31500.0", w.text(R.id.et_money))
        w.type(R.id.et_money, "500")
        w.tap(R.id.tv_ok)
        dialog().type(R.id.et_pay_pwd, "654321")
        dialog().tap(R.id.tv_tongyi)
        waitToast("提现成功")
        assertTrue(w.isFinishing)
        // Balance 31500 minus 500 leaves exactly 31000. A trade row for user 10 records the amount
        // as "500.0".
        assertEquals(31000.0, server.find("users", "id", "10").get("money").asDouble, 0.0)
        assertNotNull(server.table("trades").find { it.get("uid").asString == "10" && it.get("number").asString == "500.0" })
    }

    @Test
    fun withdrawalWantsAnAmountAndAPayPassword() {
        TestServer.start()
        login("10", money = "31500.0")
        val w = open(WithdrawalActivity::class.java)
        // With a pay password set and no amount, the amount toast appears.
        w.tap(R.id.tv_ok)
        assertEquals("请输入提现金额", toast())
        login("10", paypasswd = "")
        // Still no amount, but with the pay password cleared the set-password screen opens instead
        // of the amount toast. The pay password check therefore comes first.
        w.tap(R.id.tv_ok)
        assertEquals(SeetPayPwdActivity::class.java.name, next(w).component?.className)
    }

    @Test
    fun historyTellsIncomeFromWithdrawals() {
        TestServer.start()
        login("10")
        val list = open(WithdrawalInfoActivity::class.java).findViewById<RecyclerView>(R.id.mrecyclerview)
        // Four rows. The expected texts show income of +30000.0, a withdrawal of −28500.0 and the
        // resulting balance 1500.0 (30000 − 28500).
        waitFor { list.adapter!!.itemCount == 4 }
        assertTrue(texts(list).containsAll(listOf("运费入账", "+ 30000.0", "余额提现", "- 28500.0", "余额 ¥1500.0")))
    }

    @Test
    fun bankCardsAreListedMaskedWithTheirLogoAndOpen() {
        TestServer.start()
        login("13")
        // User 13 has no cards, so the add row becomes visible once the list has loaded.
        val none = open(BlankActivity::class.java)
        waitFor { none.findViewById<View>(R.id.ll_add).visibility == View.VISIBLE }
        login("10")
        val b = open(BlankActivity::class.java)
        val list = b.findViewById<RecyclerView>(R.id.recyview)
        // User 10's two cards. A number is shown as four groups of asterisks followed by its last
        // four digits.
        waitFor { list.adapter!!.itemCount == 2 }
        assertTrue(texts(list).containsAll(listOf("中国银行", "借记卡", "**** **** **** **** 7890")))
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(R.mipmap.zhongguoyinhang_logo, logo(row.findViewById(R.id.iv_logo)))
        // `findViewById` would return the first view with this id. `last` takes the final one in
        // `Wallet.all`'s depth-first order.
        assertEquals(View.GONE, Wallet.all(b.window.decorView).last { it.id == R.id.ll_add }.visibility)
        tap(row)
        // Tapping a row opens the card's screen with the card's id as the `id` extra.
        assertEquals("1", next(b).getStringExtra("id"))
    }

    @Test
    fun aCardIsAddedAfterThePayPasswordAndThenListed() {
        val server = TestServer.start()
        login("13", money = "200.0")
        val c = Wallet.start(WithdrawalActivity::class.java)
        val w = c.get()
        w.tap(R.id.ll_bank)
        val sheet = dialog()
        sheet.tap(R.id.tv_tixian_add)
        // The server decides whether the pay password is right. For user 13 this test expects
        // "000000" to be refused, with a toast and no new screen, and "111111" to be accepted.
        dialog().type(R.id.et_pay_pwd, "000000")
        dialog().tap(R.id.tv_tongyi)
        waitToast("支付密码错误")
        // The bottom sheet stays open after the refusal, so its add row is tapped again.
        sheet.tap(R.id.tv_tixian_add)
        dialog().type(R.id.et_pay_pwd, "111111")
        dialog().tap(R.id.tv_tongyi)
        assertEquals(AddCardActivity::class.java.name, next(w).component?.className)
        val add = open(AddCardActivity::class.java)
        // An empty form fails first on the card number.
        add.tap(R.id.tv_ok)
        waitToast("银行卡号不正确")
        add.type(R.id.et_bank_name, "招商银行")
        add.type(R.id.et_card_number, "6225880012345678")
        add.type(R.id.et_card_name, "孙七")
        add.tap(R.id.tv_ok)
        waitToast("添加成功")
        assertTrue(add.isFinishing)
        assertEquals("6225880012345678", server.find("bankCards", "uid", "13").get("number").asString)
        // Back on the withdrawal screen, the new card appears as the chosen one.
        c.pause().resume()
        waitFor { w.text(R.id.tv_gongshang) == "招商银行(5678)" }
    }

    @Test
    fun aCardIsAddedFromTheCardListAfterThePayPassword() {
        TestServer.start()
        login("13")
        val c = Wallet.start(BlankActivity::class.java)
        val b = c.get()
        waitFor { b.findViewById<View>(R.id.ll_add).visibility == View.VISIBLE }
        b.tap(R.id.ll_add)
        dialog().type(R.id.et_pay_pwd, "111111")
        dialog().tap(R.id.tv_tongyi)
        assertEquals(AddCardActivity::class.java.name, next(b).component?.className)
        val add = open(AddCardActivity::class.java)
        add.type(R.id.et_bank_name, "招商银行")
        add.type(R.id.et_card_number, "6225880012345678")
        add.type(R.id.et_card_name, "孙七")
        add.tap(R.id.tv_ok)
        waitToast("添加成功")
        c.pause().resume()
        val list = b.findViewById<RecyclerView>(R.id.recyview)
        waitFor { list.adapter!!.itemCount == 2 }
        // The new card appears masked, ending 5678.
        assertTrue(texts(list).contains("**** **** **** **** 5678"))
    }

    @Test
    fun unbindingACardTakesThePayPassword() {
        val server = TestServer.start()
        server.table("bankCards").add(card(2, "10", "招商银行", "6225880012345678"))
        login("10", paypasswd = "")
        // Opening and destroying a screen for card 2 first checks that the later screen works only
        // on its own `id` extra. After unbinding card 1, card 2 must still exist.
        Wallet.start(BlankBindActivity::class.java, "id" to "2").pause().stop().destroy() // a card looked at before
        val b = open(BlankBindActivity::class.java, "id" to "1")
        b.tap(R.id.tv_bind)
        assertEquals("1", next(b).getStringExtra("from"))
        login("10") // set on SeetPayPwdActivity
        b.tap(R.id.tv_bind)
        dialog().type(R.id.et_pay_pwd, "654321")
        dialog().tap(R.id.tv_tongyi)
        waitToast("解绑成功")
        assertTrue(b.isFinishing)
        assertNull(server.find("bankCards", "id", "1"))
        assertNotNull(server.find("bankCards", "id", "2"))
    }

    @Test
    fun pagesAsWritten() {
        val account = open(AccountActivity::class.java)
        val views = Wallet.all(account.window.decorView)
        assertTrue(texts(account.window.decorView).contains("¥30000"))
        // The first image built from `sandian` opens the details screen.
        tap(views.first { it is ImageView && shadowOf(it.drawable).createdFromResId == R.mipmap.sandian })
        assertEquals(AccountDetailsActivity::class.java.name, next(account).component?.className)
        tap(views.first { it is TextView && it.text == "提现" })
        assertEquals(PaymentPwdActivity::class.java.name, next(account).component?.className)
        val details = open(AccountDetailsActivity::class.java)
        // `single()` fails unless there is exactly one ListView; its adapter must hold 6 rows.
        assertEquals(6, Wallet.all(details.window.decorView).filterIsInstance<ListView>().single().adapter.count)
        val form = open(PaymentPwdActivity::class.java, "from" to "0")
        val formViews = Wallet.all(form.window.decorView)
        assertTrue(texts(form.window.decorView).contains("设置支付密码"))
        tap(formViews.first { it is TextView && it.text == "发送验证码" })
        // This button's toast repeats its label.
        assertEquals("发送验证码", toast())
        tap(formViews.first { it is TextView && it.text == "确定" })
        assertEquals(WithdrawalActivity::class.java.name, next(form).component?.className)
        val balance = open(BalanceActivity::class.java)
        assertEquals("余额提现", balance.text(R.id.tv_title))
        balance.tap(R.id.tv_all)
        assertEquals("全部提现", toast())
        val shared = open(SharedActivity::class.java)
        assertEquals("我的分享", shared.text(R.id.tv_title))
        shared.tap(R.id.tv_huozhu)
        // After the tap, `tv_huozhu` takes the `lan` colour.
        assertEquals(shared.getColor(R.color.lan), shared.findViewById<TextView>(R.id.tv_huozhu).currentTextColor)
        shared.tap(R.id.iv_close)
        assertTrue(shared.isFinishing)
    }
}
