/*
 * Tests for the customer-service screen KeFuActivity and the feedback screen, run against
 * TestServer, the Screens helpers and the JMessageClient IM library. openKeFu performs the IM
 * login and the app login before it opens the screen. It then waits for the support phone number,
 * so every FAQ test starts from a loaded page. The chat tests put messages into the conversation
 * through JMessageClient.receiveMessage and read the results back from the list adapter's item
 * count. The feedback tests wait for the upload token before they attach a photo, because the
 * upload needs it.
 */
package com.zennomex.pt.shipmaster.act

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.support.v7.widget.RecyclerView
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.Screens.app
import com.zennomex.pt.shipmaster.Screens.loggedIn
import com.zennomex.pt.shipmaster.Screens.open
import com.zennomex.pt.shipmaster.Screens.pickImage
import com.zennomex.pt.shipmaster.Screens.tap
import com.zennomex.pt.shipmaster.Screens.type
import com.zennomex.pt.shipmaster.Screens.waitFor
import com.zennomex.pt.shipmaster.Screens.waitForToast
import com.zennomex.pt.shipmaster.TestServer
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.content.TextContent
import cn.jpush.im.android.api.enums.MessageStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CustomerServiceTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a freshly started server, which
     * stop() shuts down afterwards.
     */
    private val server = TestServer.start()

    @After
    fun stop() = TestServer.stop()

    private fun faqs(a: KeFuActivity) = a.findViewById<RecyclerView>(R.id.xrecyview)

    /** Row n of the FAQ list once laid out (the list's refresh header is position 0). */
    private fun faqRow(a: KeFuActivity, n: Int): View {
        // The +1 skips the refresh header, so row 0 is adapter position 1; waiting covers rows
        // that are bound asynchronously after the data arrives.
        waitFor("row $n") { faqs(a).findViewHolderForAdapterPosition(n + 1) != null }
        return faqs(a).findViewHolderForAdapterPosition(n + 1)!!.itemView
    }

    /** The IM login that the main screen makes at start. */
    private fun imLogin() {
        // init has to come before register and login; the account is registered first so that the
        // login that follows has a user to log in as.
        JMessageClient.init(app, false)
        JMessageClient.register("13800000001", "123456", null)
        JMessageClient.login("13800000001", "123456", null)
    }

    private fun openKeFu(): KeFuActivity {
        imLogin()
        loggedIn("13800000001")
        // "targetId" "test" names the agent account that chatWithTheSupportAgent registers only
        // later, which is what makes its first send fail.
        val a = open(KeFuActivity::class.java, "targetId" to "test", "targetAppKey" to "YOUR_TARGET_APP_KEY")
        // The phone number showing is taken as the sign that the FAQ request has been answered.
        waitFor("the FAQ") { a.findViewById<TextView>(R.id.tv_phone).text.toString() == "400-800-1234" }
        return a
    }

    @Test
    fun faqListAndPhoneLoadAndReload() {
        val a = openKeFu()
        // The server answers five questions a turn: "换一换" shows the next five.
        val first = faqRow(a, 0).findViewById<TextView>(R.id.tv_q_title).text.toString()
        a.tap(R.id.tv_huanyihuan)
        waitFor("the next questions") { faqRow(a, 0).findViewById<TextView>(R.id.tv_q_title).text.toString() != first }
    }

    @Test
    fun expandCollapseAndLikeAnAnswer() {
        val a = openKeFu()
        // The same ll_zhangkai view toggles the answer, so two taps go from shown back to hidden.
        faqRow(a, 0).findViewById<View>(R.id.ll_zhangkai).performClick()
        waitFor("the answer") { faqRow(a, 0).findViewById<View>(R.id.ll_content).visibility == View.VISIBLE }
        faqRow(a, 0).findViewById<View>(R.id.ll_zhangkai).performClick()
        waitFor("the collapse") { faqRow(a, 0).findViewById<View>(R.id.ll_content).visibility == View.GONE }
        faqRow(a, 0).findViewById<View>(R.id.tv_zan).performClick()
        waitFor("the like") {
            shadowOf(faqRow(a, 0).findViewById<TextView>(R.id.tv_zan).compoundDrawables[0]).createdFromResId == R.mipmap.dianzan_yes
        }
        // single() requires exactly one recorded action, so the like was sent once; the login
        // "13800000001" is stored as uid "10" on the test server.
        val action = server.table("faqActions").single()
        assertEquals("10", action.get("uid").asString)
        assertEquals("1", action.get("action").asString)
    }

    @Test
    fun callSupport() {
        val a = openKeFu()
        a.tap(R.id.iv_dianhua)
        // The call waits for the CALL_PHONE permission, asked for on the tap.
        val ask = generateSequence { shadowOf(a).nextStartedActivity }
                .first { it.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")?.contains(Manifest.permission.CALL_PHONE) == true }
        // The permission is granted before the result is delivered, so it is held when the screen
        // handles the result; idling the main looper lets that handling run before the call intent
        // is read.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        val call = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:400-800-1234", call.dataString)
    }

    @Test
    @Config(qualifiers = "w360dp-h1280dp")
    fun chatWithTheSupportAgent() {
        imLogin()
        // Forty history messages, "历史0" to "历史39", are already in the conversation when the screen
        // opens; the first page then holds the newest 18, 39 down to 22.
        repeat(40) { JMessageClient.receiveMessage("test", "YOUR_TARGET_APP_KEY", TextContent("历史$it")) }
        loggedIn("13800000001")
        val a = open(KeFuActivity::class.java)
        val list = a.findViewById<RecyclerView>(R.id.msg_list)
        waitFor("the first page") { list.adapter?.itemCount == 18 }
        // The agent is not registered yet: the message fails, then is sent again once it is.
        a.findViewById<TextView>(R.id.aurora_et_chat_input).text = "你好"
        a.tap(R.id.aurora_menuitem_ib_send)
        val conversation = JMessageClient.getSingleConversation("test", "YOUR_TARGET_APP_KEY")
        // getMessagesFromNewest(0, 1) returns only the newest message, which is the one just
        // typed.
        val sent = conversation.getMessagesFromNewest(0, 1)[0]
        waitFor("the failed send") { sent.status == MessageStatus.send_fail }
        JMessageClient.register("test", "123456", null)
        list.scrollToPosition(0)
        // The click is inside the wait, so it is repeated until the "!" marker is laid out and the
        // resend finally succeeds.
        waitFor("the resend") {
            findText(list, "!")?.performClick()
            sent.status == MessageStatus.send_success
        }
        JMessageClient.receiveMessage("test", "YOUR_TARGET_APP_KEY", TextContent("请问有什么可以帮您"))
        // 18 history rows, plus the sent message, plus the incoming one, give 20.
        waitFor("the incoming message") { list.adapter?.itemCount == 20 }
        // Older history still pages in after new messages.
        list.scrollToPosition(19)
        // Scrolling to the last row loads the next older page of 18, giving 20 + 18 = 38.
        waitFor("the older page") { list.adapter?.itemCount == 38 }
        // The older page runs newest first, on from the first page's oldest.
        list.scrollToPosition(20)
        waitFor("row 20") { list.findViewHolderForAdapterPosition(20) != null }
        // Position 20 is the first row of the older page; the first page ended at 22, so the older
        // page starts at "历史21".
        assertNotNull(findText(list.findViewHolderForAdapterPosition(20)!!.itemView, "历史21"))
        assertEquals("你好", (sent.content as TextContent).text)
    }

    @Test
    fun aClosedChatTakesNoMoreMessages() {
        imLogin()
        loggedIn("13800000001")
        // The activity is built here rather than through open, so the test holds the controller
        // and can destroy the screen itself.
        val chat = Robolectric.buildActivity(KeFuActivity::class.java).setup()
        val list = chat.get().findViewById<RecyclerView>(R.id.msg_list)
        chat.pause().stop().destroy()
        // The message arrives after destroy; idling runs any work it posted before the count is
        // checked, and the count must stay 0.
        JMessageClient.receiveMessage("test", "YOUR_TARGET_APP_KEY", TextContent("还在吗"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, list.adapter?.itemCount)
    }

    /**
     * A depth-first search that returns the first TextView whose text equals text, or null when no
     * descendant matches.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findText(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    @Test
    fun sendFeedbackWithAPhoto() {
        loggedIn("13800000001")
        val a = open(FeedBackActivity::class.java)
        // The upload token is fetched when the screen opens, and the photo can only be uploaded
        // once it is there.
        waitFor("the upload token") { a.token != "" }
        // A single character breaks the two-character minimum, so the submit shows that toast and
        // sends nothing.
        a.type(R.id.et_content, "好")
        a.tap(R.id.tv_ok)
        assertEquals("反馈内容不得少于2字", ShadowToast.getTextOfLatestToast())
        a.tap(R.id.iv_add)
        pickImage(a, "problem.png")
        waitFor("the photo upload") { a.strPic != "" }
        a.type(R.id.et_content, "装货地定位不准")
        a.type(R.id.et_call, "13800000001")
        a.tap(R.id.tv_ok)
        waitForToast("提交成功")
        val feedback = server.table("feedback").last()
        assertEquals("装货地定位不准", feedback.get("matter").asString)
        // The stored photo must be the same address the screen kept in strPic after the upload.
        assertEquals(a.strPic, feedback.get("photo").asString)
    }

    @Test
    fun aFailedPhotoUploadIsToldAndTheLoadingCloses() {
        loggedIn("13800000001")
        val a = open(FeedBackActivity::class.java)
        waitFor("the upload token") { a.token != "" }
        // The server is stopped once the token has arrived, so only the upload fails; the test
        // checks both the failure toast and that the loading dialog is dismissed.
        TestServer.stop()
        a.tap(R.id.iv_add)
        pickImage(a, "problem.png")
        waitForToast("上传失败")
        assertFalse(a.dialog!!.isShowing)
    }
}
