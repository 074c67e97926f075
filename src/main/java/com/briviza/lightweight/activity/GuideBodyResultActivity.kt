/*
 * Reuses the information-result screen with body-specific texts, a next-step button label and a
 * picture chosen by sex. Its button continues to the time guide.
 */
package com.briviza.lightweight.activity

import com.briviza.lightweight.R
import com.briviza.lightweight.utils.Preferences

/**
 * Description: 引导-身形填写完成提示
 * 先复用InformResult的布局
 */
class GuideBodyResultActivity : GuideInformResultActivity() {

    override fun getMainTip(): String {
        return getString(R.string.guide_body_result_tip)
    }

    override fun getSubTip(): String {
        return getString(R.string.guide_body_sub_tip)
    }

    override fun gotoNextPage() {
        gotoGuidePage(this, PAGE_SET_TIME)
    }

    override fun getStartText(): String {
        return resources.getString(R.string.next_step)
    }

    override fun getMainBgRes(): Int {
        val bodyInfo = Preferences.getBodyInfo(this)
        // Only sex 1 picks the female picture. Any other value, or missing body info, shows the
        // male one.
        return if (bodyInfo?.sex == 1) R.mipmap.guide_body_result_female else R.mipmap.guide_body_result_male
    }
}
