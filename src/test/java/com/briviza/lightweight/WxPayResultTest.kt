/*
 * Feeds WXPayEntryActivity pay responses the way WeChat's SDK delivers them. fromWeChat has the
 * SDK's MMessageActV2 send a response from a context reporting WeChat's package name, then returns
 * the intent that Robolectric recorded. A PayEvents subscriber on the default EventBus collects
 * each WxPayEvent the screen posts. The test checks the posted state for each error code, whether
 * the screen finishes, and that the user level stays 0.
 */
package com.briviza.lightweight

import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import com.briviza.lightweight.TestSupport.idleUntil
import com.briviza.lightweight.TestSupport.server
import com.briviza.lightweight.activity.VisitorLoginActivity
import com.briviza.lightweight.event.WxPayEvent
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The WeChat pay result screen, started by WeChat's message channel with a pay response. */
@RunWith(RobolectricTestRunner::class)
class WxPayResultTest {
    @Before
    fun freshStart() = TestSupport.freshStart()

    private val app get() = RuntimeEnvironment.getApplication()

    class PayEvents {
        val got = ArrayList<WxPayEvent>()

        @Subscribe
        fun onPay(event: WxPayEvent) {
            got.add(event)
        }
    }

    @Test
    fun payResponsePostsItsResultAndClosesAndNothingBecomesPaid() {
        server
        val login = Robolectric.buildActivity(VisitorLoginActivity::class.java).setup().get()
        // The visitor login runs to its end before any payment screen opens.
        idleUntil { login.isFinishing }
        val events = PayEvents()
        EventBus.getDefault().register(events)
        try {
            // success 100, cancel (-2) 0, any other code 500; each closes the screen
            for ((errCode, state) in listOf(0 to 100, -2 to 0, -1 to 500)) {
                val screen = Robolectric.buildActivity(WXPayEntryActivity::class.java,
                    fromWeChat(PayResp().apply { this.errCode = errCode; prepayId = "wx-prepay" })).setup().get()
                // removeAt(0) takes the one expected event; any extra event would remain in the
                // list and fail the empty check below.
                assertEquals(WxPayEvent(state), events.got.removeAt(0))
                assertTrue(screen.isFinishing)
            }
            // a response that is not a payment posts nothing and leaves the screen open
            val screen = Robolectric.buildActivity(WXPayEntryActivity::class.java,
                fromWeChat(SendAuth.Resp().apply { errCode = 0; code = "auth" })).setup().get()
            assertEquals(emptyList<WxPayEvent>(), events.got)
            assertFalse(screen.isFinishing)
        } finally {
            // Unregistering in finally means a failed assertion still leaves the default bus
            // without this subscriber.
            EventBus.getDefault().unregister(events)
        }
        // billing answers unpaid: the user stays at level 0
        assertEquals(0, Preferences.getUserLevel(app))
    }

    /** The intent that WeChat's message channel (the SDK's own sender, as WeChat) delivers with [resp]. */
    private fun fromWeChat(resp: BaseResp): Intent {
        val wechat = object : ContextWrapper(app) {
            // The SDK sees this package name as the sender, so the delivered intent reads as
            // coming from WeChat.
            override fun getPackageName() = "com.tencent.mm"
        }
        val bundle = Bundle().also {
            // toBundle writes the response's fields, errCode included, into the bundle.
            resp.toBundle(it)
            it.putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
        MMessageActV2.send(wechat, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            content = "weixin://sendresp?appid=wx_app_id_placeholder"
            this.bundle = bundle
        })
        // send starts the activity through the wrapped application, so the application's shadow
        // holds the intent.
        return shadowOf(app).nextStartedActivity
    }
}
