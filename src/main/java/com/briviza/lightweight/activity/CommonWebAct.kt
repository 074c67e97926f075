/*
 * Opens a web page in a WebView under a title bar. openWebActivity and the fixed-link helpers put
 * a title, a URL and an optional key/value pair into Intent extras. onCreate reads them, appends a
 * query string built by StringUtils, and loads the result with headers from
 * StringUtils.getRequestHeaderMap. The WebChromeClient drives the progress bar and, when the page
 * asks for a file, stores the WebView's callback and runs choosePhoto, whose result or
 * cancellation answers that callback once and then clears it. The back key steps back through
 * WebView history before it closes the screen.
 */
package com.briviza.lightweight.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.orhanobut.logger.Logger
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BindActivity
import com.briviza.lightweight.databinding.ActivityCommonWebBinding
import com.briviza.lightweight.toast
import com.briviza.lightweight.utils.PickPhotoUtils
import com.briviza.lightweight.utils.StringUtils
import com.tbruyelle.rxpermissions3.RxPermissions
import java.io.File

class CommonWebAct : BindActivity<ActivityCommonWebBinding>() {

    private var rxPermissions: RxPermissions? = null
    private var titleTapCount = 0

    /**
     * These four fields hold the Intent extras, set to "" when an extra is missing.
     */
    private var title = ""
    private var url = ""
    private var extraKey = ""
    private var extraValue = ""

    private var filePathCallback: ValueCallback<Uri>? = null
    /**
     * Set by onShowFileChooser and answered in choosePhoto. The WebView expects exactly one
     * onReceiveValue per chooser request, null included, so each path answers and then clears it.
     */
    private var valueArrayCallback: ValueCallback<Array<Uri>>? = null

    companion object {
        private const val PARAMS_URL = "url"
        private const val PARAMS_TITLE = "title"
        private const val PARAMS_EXTRA_KEY = "extra_key"
        private const val PARAMS_EXTRA_VALUE = "extra_value"

        /**
         * A null or blank url only shows a toast and starts nothing. FLAG_ACTIVITY_NEW_TASK lets
         * this start from a non-Activity context. With the default empty extraKey, no extra
         * parameter is added.
         */
        fun openWebActivity(
            context: Context,
            title: String? = "",
            url: String?,
            extraKey: String = "",
            extraValue: String = "",
        ) {
            if (!url.isNullOrBlank()) {
                val intent = Intent(
                    context,
                    CommonWebAct::class.java
                )
                intent.putExtra(PARAMS_TITLE, title)
                intent.putExtra(PARAMS_URL, url)
                intent.putExtra(PARAMS_EXTRA_KEY, extraKey)
                intent.putExtra(PARAMS_EXTRA_VALUE, extraValue)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else {
                Toast.makeText(context, "跳转链接为空！", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * 打开隐私权政策
         */
        fun openPrivacyPage(context: Context) {
            openWebActivity(
                context,
                context.getString(R.string.agreement_privacy_policy),
                "https://app.example/app/agreement/android/2"
            )
        }

        /**
         * 打开用户服务协议
         */
        fun openServicePage(context: Context) {
            openWebActivity(
                context,
                context.getString(R.string.agreement_user_service),
                "https://app.example/app/agreement/android/1"
            )
        }

        /**
         * 打开VIP付费协议
         */
        fun openPayPage(context: Context) {
            openWebActivity(
                context,
                context.getString(R.string.agreement_pay_vip),
                "https://app.example/app/agreement/android/3"
            )
        }

        /**
         * 关于我们
         */
        fun openAboutUs(context: Context) {
            openWebActivity(
                context,
                context.getString(R.string.agreement_about_us),
                "https://app.example/app/aboutUs/"
            )
        }

        /**
         * 帮助中心
         */
        fun openHelp(context: Context, alias: String) {
            // This is the only helper that passes an extra pair: the alias is sent as the
            // toolAlias query parameter.
            openWebActivity(
                context,
                context.getString(R.string.use_help),
                "https://app.example/app/help/tool/",
                "toolAlias",
                alias
            )
        }

        /**
         * 问题反馈
         */
        fun openFeedback(context: Context) {
            openWebActivity(
                context,
                context.getString(R.string.agreement_feedback),
                "https://app.example/app/suggest/"
            )
        }
    }

    override fun getViewBinding(): ActivityCommonWebBinding {
        return ActivityCommonWebBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become "", so the empty check below covers both the null case and the
        // empty case.
        intent.getStringExtra(PARAMS_TITLE).also { title = it ?: "" }
        intent.getStringExtra(PARAMS_URL).also { url = it ?: "" }
        intent.getStringExtra(PARAMS_EXTRA_KEY).also { extraKey = it ?: "" }
        intent.getStringExtra(PARAMS_EXTRA_VALUE).also { extraValue = it ?: "" }

        // If the title or URL is empty, the method returns after the toast, with no page loaded
        // and no click listeners or WebView clients attached.
        if (StringUtils.isEmpty(title) || StringUtils.isEmpty(url)) {
            toast("url与标题不可为空！")
            return
        } else {
            // A '?' and StringUtils' parameter string are always appended. The extra pair goes in
            // as a one-entry map only when extraKey is not blank, for example openHelp's toolAlias
            // with its alias.
            url += if (extraKey.isNotBlank()) {
                val params = hashMapOf(extraKey to extraValue)
                "?${StringUtils.getWebParamsStr(this, params)}"
            } else {
                "?${StringUtils.getWebParamsStr(this)}"
            }
        }

        Logger.t("frag").i("url------>$url")

        binding.titleTv.text = title
        // titleTapCount counts taps on the title. The fourth tap shows the version name and resets
        // the count to 0.
        binding.titleTv.setOnClickListener {
            titleTapCount++
            if (titleTapCount > 3) {
                toast("当前版本：${StringUtils.getVersionName(this)}")
                titleTapCount = 0
            }
        }

        binding.backIv.setOnClickListener {
            finish()
        }

        rxPermissions = RxPermissions(this)

        //获取WebSettings对象
        val webSettings = binding.webView.settings
        //开启js交互
        webSettings.javaScriptEnabled = true
        //支持自动打开一个浏览器窗口  如js中用window.open()打开的窗口
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        // 是否阻塞加载网络图片  协议http or https
        webSettings.blockNetworkImage = false
        // 开启 DOM storage API 功能
        webSettings.domStorageEnabled = true
        //使用宽视口
        webSettings.useWideViewPort = true
        webSettings.blockNetworkImage = false
        webSettings.loadsImagesAutomatically = true

        if (url.startsWith("http")) {
            binding.webView.loadUrl(url, StringUtils.getRequestHeaderMap(this))
        } else {
            binding.webView.loadUrl("http://$url", StringUtils.getRequestHeaderMap(this))
        }

        // 设置客户端
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val urlLink = request?.url.toString()
                //拦截自定义的share://链接
                if (urlLink.startsWith("share://")) {
                    val result: List<String> = urlLink.split("//")
                    if (result.isNotEmpty()) {
                        result.size
                    }
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageFinished(view: WebView, url: String) {
            }
        }

        //设置WebChromeClient, 处理加载进度与文件选择
        binding.webView.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // At 100 the bar is hidden. Below that, it is shown with its value, also for a
                // later page.
                if (newProgress == 100) {
                    //说明网站完成
                    binding.progressHorizontal.visibility = View.GONE
                } else {
                    //还在加载
                    binding.progressHorizontal.visibility = View.VISIBLE
                    binding.progressHorizontal.progress = newProgress
                }
            }

            // Returning true tells the WebView that the result will arrive later through the
            // stored callback, which choosePhoto answers.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                Logger.t("frag").i("openFileChooser")
                valueArrayCallback = filePathCallback
                choosePhoto()
                return true
            }
        }
    }

    private fun choosePhoto() {
        // Opens the picker with the camera option and cropping enabled. Only the first picked item
        // is used.
        PickPhotoUtils.pickPhoto(
            this,
            chooseCamera = true,
            cropEnable = true,
            callBack = object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // An empty result list yields null here, which takes the blank-path branch and
                    // answers the chooser with null.
                    val path = PickPhotoUtils.getPickPhotoPath(result.firstOrNull())

                    if (path.isNullOrBlank()) {
                        filePathCallback?.onReceiveValue(null)
                        valueArrayCallback?.onReceiveValue(null)

                        valueArrayCallback = null
                        filePathCallback = null
                    } else {
                        // A non-blank path is handed back as a file Uri, wrapped in a one-element
                        // array for the multi-value callback.
                        filePathCallback?.onReceiveValue(Uri.fromFile(File(path)))
                        valueArrayCallback?.onReceiveValue(arrayOf(Uri.fromFile(File(path))))

                        valueArrayCallback = null
                        filePathCallback = null
                    }
                }

                // Cancelling must still answer the WebView with null, or it keeps waiting for the
                // chooser result.
                override fun onCancel() {
                    filePathCallback?.onReceiveValue(null)
                    valueArrayCallback?.onReceiveValue(null)

                    valueArrayCallback = null
                    filePathCallback = null
                }
            }
        )
    }

    /**
     * Back goes one step back in WebView history and consumes the key when possible. Otherwise the
     * activity finishes and the key still goes on to the default handler.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return true
            } else {
                finish()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

}
