/*
 * Robolectric tests that drive the coupon list, a single coupon's page and the invitation screen
 * against the local TestServer. The Wallet helpers log in, open screens, tap views and wait for
 * asynchronous results. Each test starts the server itself. The @After hook calls Wallet.close, so
 * screens opened by one test are gone before the next. Checks cover the views, the toasts, the
 * intents the screen starts and the rows the server holds.
 */
package com.zennomex.pt.shipmaster.act

import android.content.Intent
import android.os.Environment
import android.support.v7.widget.RecyclerView
import android.view.View
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.TestServer
import com.zennomex.pt.shipmaster.act.Wallet.dialog
import com.zennomex.pt.shipmaster.act.Wallet.login
import com.zennomex.pt.shipmaster.act.Wallet.next
import com.zennomex.pt.shipmaster.act.Wallet.open
import com.zennomex.pt.shipmaster.act.Wallet.tap
import com.zennomex.pt.shipmaster.act.Wallet.text
import com.zennomex.pt.shipmaster.act.Wallet.texts
import com.zennomex.pt.shipmaster.act.Wallet.type
import com.zennomex.pt.shipmaster.act.Wallet.waitFor
import com.zennomex.pt.shipmaster.act.Wallet.waitToast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CouponInviteTest {
    /**
     * Runs after every test, failing ones included, so the teardown always happens.
     */
    @After
    fun close() = Wallet.close()

    @Test
    fun myCouponsOrTheEmptyView() {
        TestServer.start()
        login("10")
        val mine = open(DiscountActivity::class.java)
        val list = mine.findViewById<RecyclerView>(R.id.recyview)
        // The list fills asynchronously, so the item count is awaited before the empty view is
        // checked; the login "10" is expected to have exactly two coupons.
        waitFor { list.adapter!!.itemCount == 2 }
        assertEquals(View.GONE, mine.findViewById<View>(R.id.ll_kongbai).visibility)
        assertTrue(texts(list).containsAll(listOf("新人专享", "100", "新人红包，接单可用", "长期有效")))
        // A second login, as "13", and a fresh screen cover the other case: with no coupons the
        // list is hidden and ll_kongbai is shown.
        login("13")
        val none = open(DiscountActivity::class.java)
        waitFor { none.findViewById<View>(R.id.recyview).visibility == View.GONE }
        assertEquals(View.VISIBLE, none.findViewById<View>(R.id.ll_kongbai).visibility)
    }

    @Test
    fun couponPageShowsItsRulesAndClaimsOnce() {
        val server = TestServer.start()
        login("10")
        // Extras are passed as strings; "counid" "1" matches the couponid "1" that the
        // server-table check below looks up.
        val page = open(RedPageActivity::class.java, "from" to "2", "counid" to "1")
        page.tap(R.id.tv_guize)
        val rules = dialog()
        assertEquals("1.自获得满减券之日起；", rules.findViewById<android.widget.TextView>(R.id.tv_one).text.toString())
        rules.tap(R.id.iv_close)
        assertFalse(rules.isShowing)
        page.tap(R.id.tv_lijilingqu)
        waitToast("领取成功")
        // A successful claim finishes the page, and the server must then hold a userCoupons row
        // that pairs uid "10" with couponid "1".
        assertTrue(page.isFinishing)
        assertNotNull(server.table("userCoupons").find { it.get("uid").asString == "10" && it.get("couponid").asString == "1" })
        // A new page for the same coupon and user must be refused, because that row now exists.
        open(RedPageActivity::class.java, "from" to "2", "counid" to "1").tap(R.id.tv_lijilingqu)
        waitToast("您已领取过该红包")
    }

    @Test
    fun invitationSharesTheLinkToWeChatBySmsAndSavesThePoster() {
        TestServer.start()
        login("10")
        val invite = open(RecommendActivity::class.java, "from" to "1")
        assertEquals("邀请好友赢现金红包", invite.text(R.id.tv_title))
        // strPic is only set once the poster address arrives from the local server, so the wait
        // checks for that host prefix.
        waitFor { invite.strPic!!.startsWith("http://127.0.0.1") }
        val link = "http://www.share.example/app/index.jsp?id=10"
        invite.tap(R.id.tv_geren)
        val friend = next(invite)
        assertEquals("com.tencent.mm", friend.component?.packageName)
        assertEquals(link, friend.getStringExtra("_wxwebpageobject_webpageUrl"))
        // The -1 default makes a missing scene extra fail; tv_geren must send scene 0, and tv_quan
        // below must send scene 1, both to the com.tencent.mm package.
        assertEquals(0, friend.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1))
        invite.tap(R.id.tv_quan)
        assertEquals(1, next(invite).getIntExtra("_wxapi_sendmessagetowx_req_scene", -1))
        invite.tap(R.id.tv_duanxin)
        dialog().type(R.id.et_phone, "13800000002")
        dialog().tap(R.id.tv_tongyi)
        // The SMS intent carries the typed number in a smsto: URI, and the body must end with the
        // same invitation link.
        val sms = next(invite)
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:13800000002", sms.dataString)
        assertTrue(sms.getStringExtra("sms_body")!!.endsWith(link))
        invite.tap(R.id.tv_save_pic)
        dialog().tap(R.id.tv_tongyi)
        waitToast("保存成功")
        // single() demands exactly one file in the public pictures directory, so the save must
        // have written one non-empty file and nothing else.
        val saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()!!.single()
        assertTrue(saved.length() > 0)
    }
}
