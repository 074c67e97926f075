/*
 * Drives the app's login paths under Robolectric: the phone code login, the visitor login and the
 * WeChat callback screen, mostly reached from the welcome screen's login popup.
 * TestSupport.freshStart runs before each test, and every screen is opened through open so that
 * the after-hook can destroy it. Outcomes are read from the shadows' queues of started intents,
 * the latest toast, the Preferences store and the codes the test server hands out. WeChat answers
 * are built with the SDK's own message sender, so the callback screen receives the same kind of
 * intent it would get from WeChat.
 */
package com.briviza.lightweight

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.briviza.lightweight.TestSupport.idle
import com.briviza.lightweight.TestSupport.idleUntil
import com.briviza.lightweight.activity.GuideActivity
import com.briviza.lightweight.activity.PhoneLoginActivity
import com.briviza.lightweight.activity.VisitorLoginActivity
import com.briviza.lightweight.activity.WelcomeActivity
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.views.CustomLoginPop
import com.briviza.lightweight.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Phone, visitor and WeChat login, from the welcome screen's login popup. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun freshStart() = TestSupport.freshStart()

    /**
     * Read on each access, so it always names the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Kept so that tests can read the codes the server sent, through lastCode.
     */
    private val server = TestSupport.server
    /**
     * Controllers of every screen opened by open, kept so that the after-hook can reach them.
     */
    private val opened = ArrayList<ActivityController<*>>()

    @After
    fun close() {
        // Destroys each screen opened during the test, so that none outlives it.
        opened.forEach { it.destroy() }
    }

    /**
     * A null intent lets Robolectric build a default one for cls; setup takes the screen through
     * create, start and resume before get returns it.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().also { opened.add(it) }.get()

    /** The welcome screen and its login popup. */
    private fun loginPopup(): Pair<WelcomeActivity, CustomLoginPop> {
        val welcome = open(WelcomeActivity::class.java)
        welcome.binding.loginTv.performClick()
        // Gives the popup time to attach after the tap; it is then taken to be the last child
        // added to the content view.
        idle(250)
        val content = welcome.findViewById<ViewGroup>(android.R.id.content)
        return welcome to content.getChildAt(content.childCount - 1) as CustomLoginPop
    }

    /** Taps [button] of the popup: refused with the agreement notice until it is ticked. */
    private fun tapAgreed(popup: CustomLoginPop, button: Int) {
        popup.findViewById<View>(button).performClick()
        // The first tap must be refused: the agreement toast shows and the popup stays open.
        assertEquals(app.getString(R.string.read_and_selected_agreement), ShadowToast.getTextOfLatestToast())
        assertTrue(popup.isShow)
        popup.findViewById<CheckBox>(R.id.agree_cb).performClick()
        popup.findViewById<View>(button).performClick()
    }

    /**
     * Takes the next started intent off the shadow's queue, so each call sees a later one; it is
     * null when nothing was started.
     */
    private fun next(activity: Activity) = shadowOf(activity).nextStartedActivity

    @Test
    fun phoneLoginWithTheRightCodeSavesTheUserAndWelcomeGoesOn() {
        val (welcome, popup) = loginPopup()
        tapAgreed(popup, R.id.code_login_layout)
        val intent = next(welcome)
        assertEquals(PhoneLoginActivity::class.java.name, intent.component!!.className)
        val login = open(PhoneLoginActivity::class.java, intent)
        val b = login.binding
        val phone = "13800000001"
        b.inputPhoneEt.setText(phone)
        b.getCodeTv.performClick()
        // The success toast marks the end of the code request, and only then does the server hold
        // a code for this phone.
        idleUntil { ShadowToast.getTextOfLatestToast() == "发送成功！" }
        val code = server.lastCode(phone)!!
        idle()
        // One idle after the send, the countdown reads 59 s and the button is disabled; idling a
        // full minute runs it down to the resend text and enables the button again.
        assertEquals("59 s", b.getCodeTv.text.toString())
        assertFalse(b.getCodeTv.isEnabled)
        idle(60_000)
        assertEquals("重新发送", b.getCodeTv.text.toString())
        assertTrue(b.getCodeTv.isEnabled)

        b.agreementCb.isChecked = true
        b.inputCodeEt.setText(code)
        b.loginTv.performClick()
        idleUntil { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertTrue(Preferences.isLogin(app))
        assertTrue(Preferences.getToken(app).isNotBlank())
        assertEquals("用户0001", Preferences.getUserInfo(app)!!.nickName)
        // the welcome screen hears of the login: no body info yet, so the guide comes next
        assertEquals(app.getString(R.string.login_success), ShadowToast.getTextOfLatestToast())
        // A guide intent in the welcome screen's queue shows that it acted on the login.
        assertEquals(GuideActivity::class.java.name, next(welcome).component!!.className)
    }

    @Test
    fun phoneLoginChecksAndWrongCode() {
        val login = open(PhoneLoginActivity::class.java)
        val b = login.binding
        // get code without a phone: the message, and no send (no countdown)
        b.getCodeTv.performClick()
        // Without a phone the request is refused with a toast, and a second later the button is
        // still enabled and keeps its label, so no countdown began.
        assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast())
        idle(1000)
        assertTrue(b.getCodeTv.isEnabled)
        assertEquals(app.getString(R.string.get_login_code), b.getCodeTv.text.toString())

        b.inputPhoneEt.setText("13800000002")
        b.loginTv.performClick()
        // The agreement is checked before the code, so the code message only shows once the box is
        // ticked.
        assertEquals("请先阅读并同意《用户协议》", ShadowToast.getTextOfLatestToast())
        b.agreementCb.isChecked = true
        b.loginTv.performClick()
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())

        b.inputCodeEt.setText("000000")
        b.loginTv.performClick()
        // The button is disabled while the request runs; once it is enabled again, the toast joins
        // the error text with the server's reason.
        assertFalse(b.loginTv.isEnabled)
        idleUntil { b.loginTv.isEnabled }
        assertEquals(app.getString(R.string.login_error) + "：验证码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        assertFalse(Preferences.isLogin(app))
    }

    @Test
    fun visitorIdIsMadeOnceAndReused() {
        val (welcome, popup) = loginPopup()
        tapAgreed(popup, R.id.wx_qq_layout)
        val intent = next(welcome)
        assertEquals(VisitorLoginActivity::class.java.name, intent.component!!.className)
        var visitor = open(VisitorLoginActivity::class.java, intent)
        idleUntil { visitor.isFinishing }
        val id = Preferences.getVisitorOpenId(app)
        // The id is "android" followed by nine letters or digits; it is passed as the message so a
        // failure prints it.
        assertTrue(id, Regex("android[0-9a-zA-Z]{9}").matches(id))
        val token = Preferences.getToken(app)
        assertTrue(Preferences.isLogin(app))
        // The visitor's nickname ends with the last four characters of the id.
        assertEquals("游客" + id.takeLast(4), Preferences.getUserInfo(app)!!.nickName)
        assertEquals(GuideActivity::class.java.name, next(welcome).component!!.className)

        // the next visitor login sends the same id: a new session of the same account
        Preferences.setUserInfo(app, "")
        visitor = open(VisitorLoginActivity::class.java)
        idleUntil { visitor.isFinishing }
        assertEquals(id, Preferences.getVisitorOpenId(app))
        assertEquals("游客" + id.takeLast(4), Preferences.getUserInfo(app)!!.nickName)
        // The same id gives a new session token.
        assertTrue(token != Preferences.getToken(app))
    }

    /** With WeChat absent the SDK sends nothing and the code shows no notice: the popup just closes. */
    @Test
    fun wechatAbsentThePopupCloses() {
        val (welcome, popup) = loginPopup()
        tapAgreed(popup, R.id.wx_login_layout)
        idle(250)
        assertFalse(popup.isShow)
        assertNull(popup.parent)
        // Nothing was started and no login took place.
        assertNull(next(welcome))
        assertFalse(Preferences.isLogin(app))
    }

    /** What WeChat would deliver to the app's callback screen after an auth request. */
    private fun wechatAnswer(resp: SendAuth.Resp): Intent {
        val bundle = Bundle()
        resp.toBundle(bundle)
        // The SDK's token key is added to the bundle next to the serialized response.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token")
        // The SDK sends this bundle as an intent addressed to the app's own package.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp"
            this.bundle = bundle
        })
        // The intent that the send started is taken from the application shadow's queue.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun wechatCallbackLogsInWithTheAuthCodeButNotWhenCancelled() {
        val cancelled = open(WXEntryActivity::class.java, wechatAnswer(SendAuth.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_USER_CANCEL
        }))
        // A cancelled answer closes the callback screen at once with the cancel toast and leaves
        // the user logged out.
        assertTrue(cancelled.isFinishing)
        assertEquals(app.getString(R.string.errcode_cancel), ShadowToast.getTextOfLatestToast())
        assertFalse(Preferences.isLogin(app))

        val intent = wechatAnswer(SendAuth.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_OK
            code = "wx-auth-code-1"
            state = "com_briviza_fasting_login_ok"
        })
        // The SDK delivered the answer to the app's WeChat callback screen.
        assertEquals(WXEntryActivity::class.java.name, intent.component!!.className)
        val entry = open(WXEntryActivity::class.java, intent)
        idleUntil { entry.isFinishing }
        assertEquals(app.getString(R.string.login_success), ShadowToast.getTextOfLatestToast())
        assertTrue(Preferences.isLogin(app))
        assertTrue(Preferences.getToken(app).isNotBlank())
        assertEquals("微信用户", Preferences.getUserInfo(app)!!.nickName)
    }
}
