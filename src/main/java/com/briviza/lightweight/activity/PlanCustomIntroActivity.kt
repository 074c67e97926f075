/*
 * Intro page for a custom fasting plan, started by openCustomPlanIntro with a mode number.
 * onCreate reads the mode, defaulting to flexible, and initViews builds the matching setting view.
 * That view, as PlanCustomViewCallback, supplies the theme, description and intro texts and is
 * added to the container. The start button hands off to the view's startPlan, and the intro text
 * toggles between three and six lines.
 */
package com.briviza.lightweight.activity

import android.os.Bundle
import android.widget.FrameLayout
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BindActivity
import com.briviza.lightweight.callback.PlanCustomViewCallback
import com.briviza.lightweight.databinding.ActivityPlanCustomIntroBinding
import com.briviza.lightweight.getDrawableByRes
import com.briviza.lightweight.setRightDrawable
import com.briviza.lightweight.views.CustomSetFixedView
import com.briviza.lightweight.views.CustomSetFlexibleView
import com.briviza.lightweight.views.CustomSetRegularView
import com.briviza.lightweight.utils.PlanMode
import android.content.Context
import android.content.Intent

/**
 * Intent extra key shared by openCustomPlanIntro and onCreate.
 */
private const val CUSTOM_MODE = "mode"
fun openCustomPlanIntro(context: Context, mode: Int) {
    val intent = Intent(context, PlanCustomIntroActivity::class.java)
    intent.putExtra(CUSTOM_MODE, mode)
    context.startActivity(intent)
}

/**
 * 自定义轻断食计划介绍页
 * */

class PlanCustomIntroActivity : BindActivity<ActivityPlanCustomIntroBinding>() {
    private var customPlan: PlanCustomViewCallback? = null
    private var isExpand = false
    /**
     * Used when the intent is null or carries no mode extra.
     */
    private var customMode: Int = PlanMode.MODE_CUSTOM_FLEXIBLE
    override fun getViewBinding() =
        ActivityPlanCustomIntroBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView.setBackgroundResource(R.color.plan_custom_blue_bg)
        super.onCreate(savedInstanceState)

        binding.backIv.setOnClickListener {
            finish()
        }
        // A null intent or a missing extra keeps the flexible default.
        customMode = intent?.getIntExtra(CUSTOM_MODE, customMode) ?: customMode

        //简介栏 收起与展开
        binding.planIntroExpandTv.setOnClickListener {
            // The flag flips after each tap, so the first tap expands to six lines with an up
            // arrow and the next one collapses to three.
            if (!isExpand) {
                binding.planIntroContentTv.maxLines = 6
                binding.planIntroExpandTv.text = getString(R.string.close)
                binding.planIntroExpandTv.setRightDrawable(getDrawableByRes(this, R.mipmap.plan_arrow_upper_icon))
            } else {
                binding.planIntroContentTv.maxLines = 3
                binding.planIntroExpandTv
                    .text = getString(R.string.expand)
                binding.planIntroExpandTv.setRightDrawable(getDrawableByRes(this, R.mipmap.plan_arrow_down_icon))
            }
            isExpand = !isExpand
        }
        binding.planStartTv.setOnClickListener {
            // Forwards to the setting view created in initViews, which always runs before any tap
            // is possible.
            customPlan?.startPlan()
        }
        initViews()
    }

    private fun initViews() {
        // Any mode other than regular or fixed, including unknown values, gets the flexible view.
        when (customMode) {
            PlanMode.MODE_CUSTOM_REGULAR -> CustomSetRegularView(this)
            PlanMode.MODE_CUSTOM_FIXED -> CustomSetFixedView(this)
            else -> CustomSetFlexibleView(this)
        }.apply {
            customPlan = this
            binding.planThemeTv.text = customPlan?.getPlanThemeText()
            binding.planDesTv.text = customPlan?.getPlanDesText()
            binding.planIntroContentTv.text = customPlan?.getPlanIntroText()
            // Full width and content height inside the FrameLayout container.
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            binding.planCustomContainer.addView(this)
            // The nutrition section is keyed by the same mode as the setting view.
            binding.planNutritionView.setNutritionIntro(customMode)
        }

    }


}
