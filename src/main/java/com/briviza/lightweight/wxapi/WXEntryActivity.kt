/*
 * Receives the results that the WeChat SDK sends back by intent for auth login and for sharing,
 * and turns them into app actions. onCreate and onNewIntent pass the intent to the IWXAPI, which
 * calls back onResp. onResp maps the error code to a message and sets shareSuccess. A successful
 * auth response goes on to loginWithWx, which sends the code to the server and saves the returned
 * user. Share results are posted as a ShareEvent instead, and each outcome of onResp ends by
 * finishing the activity.
 */
package com.briviza.lightweight.wxapi

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.orhanobut.logger.Logger
import com.rxjava.rxlife.lifeOnMain
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BaseActivity
import com.briviza.lightweight.base.BaseApi
import com.briviza.lightweight.base.ParamsString
import com.briviza.lightweight.bean.UserBean
import com.briviza.lightweight.event.LoadNetFailEvent
import com.briviza.lightweight.event.ShareEvent
import com.briviza.lightweight.toast
import com.briviza.lightweight.toastError
import com.briviza.lightweight.utils.CommonUtil
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import rxhttp.RxHttp

/**
 * 微信授权登录/分享
 */
class WXEntryActivity : BaseActivity(), IWXAPIEventHandler {
    /**
     * This is created in onCreate, and onNewIntent uses it without a check, so onCreate must run
     * first.
     */
    private lateinit var api: IWXAPI
    private var shareSuccess: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pay_entry)
        api = WXAPIFactory.createWXAPI(this, "wx_app_id_placeholder")
        // If handleIntent throws, the exception is only printed, onResp is not called for this
        // intent, and the activity stays open.
        try {
            api.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(i: Intent) {
        super.onNewIntent(i)
        // Replaces the stored intent so that getIntent returns the new one, then dispatches it the
        // same way as onCreate.
        intent = i
        api.handleIntent(i, this)
    }

    override fun onReq(baseReq: BaseReq) {

    }

    override fun onResp(resp: BaseResp) {
        // This flag serves both login and share results, and holds this response's outcome only.
        shareSuccess = false
        // Only ERR_OK counts as success. For example, ERR_USER_CANCEL gives errcode_cancel and
        // leaves shareSuccess false, and an unlisted code gives errcode_unknown.
        val result: Int = when (resp.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED -> R.string.errcode_deny
            BaseResp.ErrCode.ERR_USER_CANCEL -> R.string.errcode_cancel
            BaseResp.ErrCode.ERR_OK -> {
                shareSuccess = true
                R.string.errcode_success
            }
            BaseResp.ErrCode.ERR_UNSUPPORT -> R.string.errcode_unsupported
            else -> R.string.errcode_unknown
        }
        // Auth responses are treated as login, and every other response type is handled as a share
        // result.
        if (resp is SendAuth.Resp) {
            if (shareSuccess) {
                // The dialog stays up until the subscriber in loginWithWx dismisses it, on either
                // success or error.
                progressDialog.show()
                val code = resp.code
                loginWithWx(code)
            } else {
                Toast.makeText(this, result, Toast.LENGTH_LONG).show()
                finish()
            }
        } else {
            EventBus.getDefault().post(ShareEvent(shareSuccess))
            toast(getString(result))
            finish()
        }

    }

    private fun loginWithWx(code: String) {
        // The auth code is the only parameter added to the request.
        val params = ParamsString(this, BaseApi.loginWithWX).add("code", code)
        RxHttp.postJson(params.url)
            .addAll(params.param)
            .toObservableResponse(UserBean::class.java)
            .lifeOnMain(this)
            .subscribe({ data ->
                progressDialog.dismiss()
                // The returned UserBean is stored before the activity finishes, so login completes
                // while this screen is still open.
                CommonUtil.saveLoginInfo(this@WXEntryActivity, data)
                toast(getString(R.string.login_success))
                finish()
            }) { error ->
                Logger.t("frag").i("loginWithWx-----error---->" + error.message)
                progressDialog.dismiss()
                toastError(getString(R.string.login_error), error)
                // Failure also posts LoadNetFailEvent with code 404 and the error message, or an
                // empty string if the message is null.
                EventBus.getDefault().post(LoadNetFailEvent(404, error.message ?: ""))
                finish()
            }
    }
}
