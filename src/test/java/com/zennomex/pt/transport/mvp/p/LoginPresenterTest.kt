/*
 * Checks `LoginPresenter.sms` end to end through `LoginModels` and real HTTP. A JDK `HttpServer`
 * on a free loopback port answers the SMS path with code "0", and the `shipmaster.server` system
 * property points the app at it. The test polls the main looper until the view's `sms` callback
 * fires, then checks the form body the server received and the fields parsed from the reply.
 */
package com.zennomex.pt.transport.mvp.p

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.bean.UserInfobean
import com.zennomex.pt.transport.mvp.model.LoginModels
import com.zennomex.pt.transport.mvp.view.LgonView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class LoginPresenterTest {
    @Test
    fun smsGoesThroughApiClientAndReachesTheView() {
        var form = ""
        // Port 0 lets the system choose a free port, which is read back when the property is set.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/app/user/sms") { exchange ->
            form = exchange.requestBody.reader().readText()
            // The message is multi-byte in UTF-8, so the length sent is the byte count, not the
            // character count.
            val body = """{"code":"0","msg":"发送成功"}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Set before the presenter and model are created.
        System.setProperty("shipmaster.server", "http://127.0.0.1:${server.address.port}")
        var received: SendBean? = null
        val presenter = LoginPresenter()
        presenter.registerModel(LoginModels())
        // The presenter holds its view weakly: keep it reachable for the whole test.
        val view = object : LgonView {
            override fun login(login: UserInfobean) {}
            // Any error callback fails the test right away.
            override fun errorMess(str: String) = throw AssertionError(str)
            override fun sms(tel: SendBean) { received = tel }
            override fun showToast(info: String) {}
            override fun showProgress() {}
        }
        presenter.registerView(view)
        try {
            presenter.sms("13800000000")
            val end = System.currentTimeMillis() + 10000
            // The loop gives up after 10 seconds without failing. The assertions below then fail
            // on the missing reply.
            while (received == null && System.currentTimeMillis() < end) {
                Thread.sleep(5)
                shadowOf(Looper.getMainLooper()).idle()
            }
        } finally {
            java.lang.ref.Reference.reachabilityFence(view)
            // Stops at once, with no grace period, whether the loop ended by a reply or by
            // timeout.
            server.stop(0)
        }
        // The phone number is sent form-encoded as the only field.
        assertEquals("mobile=13800000000", form)
        assertEquals("0", received?.code)
        assertEquals("发送成功", received?.msg)
    }
}
