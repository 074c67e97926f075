/*
 * Receives WeChat payment results delivered by intent and rebroadcasts them as a WxPayEvent.
 * onCreate and onNewIntent pass the intent to the IWXAPI, which calls back onReq or onResp. onResp
 * acts only on pay-type responses: it posts an event code for the outcome and then finishes. Any
 * other response type is only logged, and the activity stays open.
 */
package com.briviza.lightweight.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BaseActivity
import com.briviza.lightweight.event.WxPayEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity : BaseActivity(), IWXAPIEventHandler {
    private var rootView: View? = null
    private lateinit var api: IWXAPI

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pay_result)
        rootView = findViewById(R.id.rootView)
        api = WXAPIFactory.createWXAPI(this, "wx_app_id_placeholder")
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so that getIntent returns it, then handles it the same way as
        // onCreate.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        Log.i("tag", "onPayFinish, errCode = " + Gson().toJson(req))
    }

    override fun onResp(resp: BaseResp) {
        // Each response is logged as JSON before its type is checked.
        Log.i("tag", "onPayFinish, errCode = " + Gson().toJson(resp))
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 0: 成功, -2: 用户取消, 其余: 失败
            when (resp.errCode) {
                // The error code maps to a status as follows: 0 gives 100, -2 gives 0, and any
                // other value, such as -1, gives 500.
                0 -> EventBus.getDefault().post(WxPayEvent(100))
                -2 -> EventBus.getDefault().post(
                    WxPayEvent(0)
                )
                else -> EventBus.getDefault().post(WxPayEvent(500));
            }
            // This finish is reached only for pay responses.
            finish()
        }
    }

    private fun showToast(text: String) {
        Toast.makeText(this@WXPayEntryActivity, text, Toast.LENGTH_SHORT).show()
    }
}
