/*
 * Bottom popup that offers three login routes: WeChat authorization, phone code login and visitor
 * login. onCreate registers a WeChat open SDK API object, wires the agreement and privacy links,
 * and gives each route a click handler. Each handler shows a toast and stops while the agreement
 * box is unchecked; otherwise it starts its route and dismisses the popup. loginByWx depends on
 * wxApi having been set in onCreate.
 */
package com.briviza.lightweight.views

import android.content.Context
import android.view.View
import android.widget.CheckBox
import com.lxj.xpopup.core.BottomPopupView
import com.briviza.lightweight.R
import com.briviza.lightweight.activity.CommonWebAct
import com.briviza.lightweight.activity.PhoneLoginActivity
import com.briviza.lightweight.activity.VisitorLoginActivity
import com.briviza.lightweight.openAct
import com.briviza.lightweight.toast
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class CustomLoginPop(context: Context) : BottomPopupView(context) {

    /**
     * Stays null until onCreate runs; while null, the safe call in loginByWx sends no request.
     */
    private var wxApi : IWXAPI? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_login_layout
    }

    override fun onCreate() {
        super.onCreate()

        wxApi = WXAPIFactory.createWXAPI(context, null)
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")

        // 用户协议与隐私政策
        findViewById<View>(R.id.agreement_tv).setOnClickListener {
            CommonWebAct.openServicePage(context)
        }
        findViewById<View>(R.id.privacy_tv).setOnClickListener {
            CommonWebAct.openPrivacyPage(context)
        }

        // The box is captured once here, but each handler reads isChecked at click time, so it
        // sees the current tick state.
        val isAgree : CheckBox = findViewById(R.id.agree_cb)

        // 微信登陆
        findViewById<View>(R.id.wx_login_layout).setOnClickListener {
            if (!isAgree.isChecked) {
                showToast()
                return@setOnClickListener
            }
            loginByWx()
        }
        // 验证码登陆
        findViewById<View>(R.id.code_login_layout).setOnClickListener {
            if (!isAgree.isChecked) {
                showToast()
                return@setOnClickListener
            }
            context.openAct(PhoneLoginActivity::class.java)
            dismiss()
        }
        // 游客登陆
        findViewById<View>(R.id.wx_qq_layout)?.setOnClickListener {
            if (!isAgree.isChecked) {
                showToast()
                return@setOnClickListener
            }
            context.openAct(VisitorLoginActivity::class.java)
            dismiss()
        }
    }

    private fun loginByWx() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "com_briviza_fasting_login_ok"
        // The popup is dismissed right after the request is handed to the SDK, whatever the
        // outcome of the authorization.
        wxApi?.sendReq(req)
        dismiss()
    }

    private fun showToast() {
        context.toast(context.getString(R.string.read_and_selected_agreement))
    }

}
