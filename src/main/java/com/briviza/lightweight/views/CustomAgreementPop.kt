/*
 * Centered popup that asks the user to accept the service and privacy terms, and runs one of two
 * flows chosen by pageFrom. With PAGE_SCAN, cancel only closes the popup, and confirm stores the
 * flag and runs listener. Otherwise the first cancel switches the popup into a second state,
 * recorded in shouldExit, with a different title, text and buttons. Confirm in that state switches
 * back, and a second cancel closes the popup, stores the opposite flag and opens MainActivity.
 * Confirm in the first state stores the flag, closes the popup and runs listener.
 */
package com.briviza.lightweight.views

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.briviza.lightweight.R
import com.briviza.lightweight.activity.CommonWebAct
import com.briviza.lightweight.activity.MainActivity
import com.briviza.lightweight.getDp
import com.briviza.lightweight.openAct
import com.briviza.lightweight.utils.Preferences

/**
 * Only PAGE_SCAN is ever compared against, so any pageFrom other than PAGE_SCAN takes the two-step
 * flow.
 */
const val PAGE_LAUNCH = 10
const val PAGE_SCAN = 11

class CustomAgreementPop(
    context: Context,
    private val pageFrom: Int = PAGE_LAUNCH,
    private val listener: (() -> Unit)? = null
) : CenterPopupView(context) {
    /**
     * False while the terms text is shown and true while the disagree text is shown. Both button
     * handlers read it to pick their action, and flip it when they swap texts.
     */
    private var shouldExit = false

    override fun onCreate() {
        super.onCreate()
        val agreementTv = findViewById<View>(R.id.agreement_tv)
        val privacyTv = findViewById<View>(R.id.privacy_tv)
        val cancelTv = findViewById<TextView>(R.id.tv_cancel)
        val confirmTv = findViewById<TextView>(R.id.tv_confirm)
        val titleTv = findViewById<TextView>(R.id.title_tv)
        val contentTv = findViewById<TextView>(R.id.content_tv)
        val agreementLayout = findViewById<View>(R.id.agreement_layout)

        agreementTv.setOnClickListener {
            CommonWebAct.openServicePage(context)
        }
        privacyTv.setOnClickListener {
            CommonWebAct.openPrivacyPage(context)
        }

        cancelTv.setOnClickListener {
            if (pageFrom == PAGE_SCAN) { dismiss(); return@setOnClickListener }

            if (shouldExit) {
                dismiss()

                Preferences.setFirstIn(context, true)
                // After MainActivity is started, the host screen is finished, but only when the
                // popup's context is an Activity.
                openAct(context, MainActivity::class.java)
                (context as? Activity)?.finish()
            } else {
                agreementLayout.visibility = View.GONE
                titleTv.text = context.getString(R.string.pop_agreement_disagree_title)
                contentTv.text = context.getString(R.string.pop_agreement_disagree_content)

                cancelTv.text = context.getString(R.string.pop_exit_app)
                confirmTv.text = context.getString(R.string.pop_check_again)
                // Bottom padding is added only while the disagree text is shown, and confirm
                // resets it to zero when switching back.
                contentTv.setPadding(0, 0, 0, getDp(16))

                shouldExit = true
            }
        }
        confirmTv.setOnClickListener {
            if (pageFrom == PAGE_SCAN) {
                Preferences.setFirstIn(context, false)
                dismiss()
                listener?.invoke()
                return@setOnClickListener
            }

            if (shouldExit) {
                agreementLayout.visibility = View.VISIBLE
                titleTv.text = context.getString(R.string.kind_tips)
                contentTv.text = context.getString(R.string.agreement_text)

                cancelTv.text = context.getString(R.string.pop_disagree)
                confirmTv.text = context.getString(R.string.pop_agree)
                contentTv.setPadding(0, 0, 0, 0)

                shouldExit = false
            } else {
                Preferences.setFirstIn(context, false)
                dismiss()

                listener?.invoke()
            }
        }
    }


    /**
     * XPopup's CenterPopupView inflates this layout, and the findViewById calls in onCreate look
     * up views inside it.
     */
    override fun getImplLayoutId(): Int = R.layout.pop_agreement_layout

}
