package com.zennomex.pt.transport.mvp.p

import android.os.Looper
import com.zennomex.pt.shipmaster.TestServer
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.bean.UserInfobean
import com.zennomex.pt.transport.mvp.model.LoginModels
import com.zennomex.pt.transport.mvp.view.LgonView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginByCodeTest {
    private var sent: SendBean? = null
    private var user: UserInfobean? = null
    // The presenter holds its view weakly: the test keeps it.
    private val view = object : LgonView {
        override fun login(login: UserInfobean) { user = login }
        override fun errorMess(str: String) = throw AssertionError(str)
        override fun sms(tel: SendBean) { sent = tel }
        override fun showToast(info: String) {}
        override fun showProgress() {}
    }

    @After
    fun stop() = TestServer.stop()

    @Test
    fun aNewPhoneLogsInWithItsSmsCodeAndIsRegistered() {
        val server = TestServer.start()
        val presenter = LoginPresenter()
        presenter.registerModel(LoginModels())
        presenter.registerView(view)
        presenter.sms("13811112222")
        waitFor { sent != null }
        presenter.login("13811112222", TestServer.sms("13811112222"), "", "10", "", "1")
        waitFor { user != null }
        assertEquals("0", user?.code)
        assertEquals("13811112222", user?.result?.mobile)
        assertEquals("10", server.find("users", "mobile", "13811112222")?.get("recommend")?.asString)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
