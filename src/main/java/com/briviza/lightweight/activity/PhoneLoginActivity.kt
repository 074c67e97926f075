/*
 * Runs a phone-number login that uses an SMS verification code. The send-code button posts the
 * number to the send-code endpoint and, only on success, starts a 60-second countdown that keeps
 * that button disabled. The login button, or the keyboard's Go action in the code field, checks
 * consent, phone and code, then posts them. On success it stores the returned user and finishes
 * with RESULT_OK. Each request shows a progress dialog that is dismissed on both outcomes, and the
 * countdown is cancelled in onDestroy.
 */
package com.briviza.lightweight.activity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import com.lxj.xpopup.util.KeyboardUtils
import com.rxjava.rxlife.lifeOnMain
import com.briviza.lightweight.R
import com.briviza.lightweight.base.HttpUtil
import com.briviza.lightweight.base.BindActivity
import com.briviza.lightweight.base.ParamsString
import com.briviza.lightweight.base.BaseApi
import com.briviza.lightweight.bean.UserBean
import com.briviza.lightweight.databinding.ActivityPhoneLoginBinding
import com.briviza.lightweight.event.RefreshUserInfoEvent
import com.briviza.lightweight.utils.CommonUtil
import com.briviza.lightweight.utils.MyCountDownTimer
import com.briviza.lightweight.toast
import com.briviza.lightweight.toastError
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.RxHttp

//手机验证码登录
class PhoneLoginActivity : BindActivity<ActivityPhoneLoginBinding>() {

    override fun getViewBinding(): ActivityPhoneLoginBinding {
        return ActivityPhoneLoginBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewClick()
        initInputViews()
    }

    private fun initViewClick() {
        binding.backIv.setOnClickListener { finish() }
        binding.agreementTv.setOnClickListener { CommonWebAct.openServicePage(this) }
        binding.privacyTv.setOnClickListener { CommonWebAct.openPrivacyPage(this) }
        binding.loginTv.setOnClickListener { toLogin() }
        binding.getCodeTv.setOnClickListener { sendCode() }
    }

    private fun initInputViews() {
        binding.inputPhoneEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Acts only when the text is exactly 11 characters long: a number starting with
                // "1" moves focus to the code field, and anything else gets an inline error.
                // Shorter or longer input is left alone.
                if (editable?.length == 11) {
                    if (editable.toString().startsWith("1")) {
                        binding.inputPhoneEt.clearFocus()
                        binding.inputCodeEt.requestFocus()
                    } else {
                        binding.inputPhoneEt.error = "请输入正确的手机号"
                    }
                }
            }
        })

        binding.inputCodeEt.apply {
            imeOptions = EditorInfo.IME_ACTION_GO
            // Returning true consumes the Go action; any other action returns false and falls
            // through to the default handling.
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_GO -> {
                        KeyboardUtils.hideSoftInput(binding.inputCodeEt)
                        toLogin()
                        true
                    }
                    else -> false
                }
            }
        }
    }

    private fun toLogin() {
        // The checks run in this order, so with the agreement box unchecked no other message
        // appears. Each failed check returns before any request is made.
        if (!binding.agreementCb.isChecked) {
            toast(this, "请先阅读并同意《用户协议》")
            return
        }
        val phone = binding.inputPhoneEt.text?.toString()
        if (phone.isNullOrBlank()) {
            toast(this, "请输入手机号！")
            return
        }
        val code = binding.inputCodeEt.text?.toString()
        if (code.isNullOrBlank()) {
            toast(this, "请输入验证码")
            return
        }
        // The button stays disabled while the request is in flight, which blocks duplicate
        // submissions. Only the error path re-enables it, because success finishes the activity.
        binding.loginTv.isEnabled = false
        progressDialog.show()
        val params = ParamsString(this, BaseApi.loginWithCode)
                .add("phone", phone)
                .add("code", code)
        RxHttp.postJson(params.url)
                .addAll(params.param)
                .toObservableResponse(UserBean::class.java)
                .lifeOnMain(this)
                .subscribe({
                    progressDialog.dismiss()
                    CommonUtil.saveLoginInfo(this, it)
                    setResult(Activity.RESULT_OK)
                    finish()
                }, {
                    binding.loginTv.isEnabled = true
                    progressDialog.dismiss()
                    toastError(this, getString(R.string.login_error), it)
                })
    }

    /**
     * Counts down 60 seconds in 1-second ticks, and the label shows the remaining seconds minus
     * one. For example, 59990 ms gives (60090 / 1000) - 1 = 59, so that tick reads "59 s".
     */
    private val countDownTimer = object : MyCountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Skips view updates once the activity is finishing.
            if (isFinishing) {
                return
            }
            binding.getCodeTv.text = String.format("%s s", (millisUntilFinished + 100) / 1000 - 1)
        }

        override fun onFinish() {
            if (isFinishing) {
                return
            }
            // Restores the 60-second duration before the button is re-enabled for a resend.
            millisInFuture = 60000
            binding.getCodeTv.isEnabled = true
            binding.getCodeTv.text = "重新发送"
        }
    }

    private fun sendCode() {
        val phone = binding.inputPhoneEt.text?.toString()
        if (phone.isNullOrBlank()) {
            toast(this, "请输入手机号！")
            return
        }
        // The button is re-enabled only by the failure callback below or by the countdown's
        // onFinish.
        binding.getCodeTv.isEnabled = false
        progressDialog.show()
        HttpUtil.postString(this,
                ParamsString(this, BaseApi.sendPhoneCode)
                        .add("phone", phone),
                {
                    progressDialog.dismiss()
                    toast(this, "发送成功！")
                    countDownTimer.start()
                }, {
            progressDialog.dismiss()
            binding.getCodeTv.isEnabled = true
            toast(this, "发送失败：${it.message}")
        }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshUserInfoEvent) {
        event.success
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times in one lifetime, so this check keeps the activity from
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        // Cancelling the timer first keeps its callbacks from touching views after destruction.
        countDownTimer.cancel()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun initSystemBar(isWhite: Boolean) {
        // Ignores the argument and always passes false.
        super.initSystemBar(false)
    }
}
