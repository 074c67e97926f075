/*
 * Compound view that inflates a nutrition layout into itself and shows three description sections,
 * eating, plan and note, for one plan mode. Every constructor ends in initView, which caches the
 * three description TextViews and wires an expand and collapse toggle. The toggle shows or hides
 * the three section containers together and swaps its own label and arrow icon. setNutritionIntro
 * fills the three texts from string resources chosen by a PlanMode constant, and it does not touch
 * the expanded state.
 */
package com.briviza.lightweight.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.briviza.lightweight.R
import com.briviza.lightweight.getDrawableByRes
import com.briviza.lightweight.setRightDrawable
import com.briviza.lightweight.utils.PlanMode

class CustomNutritionView : FrameLayout {

    /**
     * Starts false, so the first tap on the toggle takes the expand branch. That tap makes the
     * three sections visible, sets the label to the close string and shows the up arrow.
     */
    private var isExpand = false

    /**
     * Filled in initView and written only by setNutritionIntro; they stay null if their ids are
     * missing from the inflated layout.
     */
    private var desEatingTv : TextView? = null
    private var desPlanTv : TextView? = null
    private var desNoteTv : TextView? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    /**
     * Each of the four constructors calls this after the superclass constructor, so the child
     * views exist before setNutritionIntro can be used.
     */
    private fun initView(context: Context) {
        // With attachToRoot set to true, the layout is added as children of this FrameLayout and
        // the returned view is this FrameLayout, so the lookups below search those children.
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_nutrition_device_layout, this, true)

        val eatingLayout = rootView.findViewById<View>(R.id.nutrition_eating_layout)
        val planLayout = rootView.findViewById<View>(R.id.nutrition_plan_layout)
        val noteLayout = rootView.findViewById<View>(R.id.nutrition_note_layout)

        desEatingTv = rootView.findViewById(R.id.nutrition_eating_tv)
        desPlanTv = rootView.findViewById(R.id.nutrition_plan_tv)
        desNoteTv = rootView.findViewById(R.id.nutrition_note_tv)

        val expandActionTv : TextView = rootView.findViewById(R.id.plan_check_device_tv)

        // Both arrow drawables are loaded once here and reused on every toggle instead of being
        // loaded on each tap.
        val drawableDown = getDrawableByRes(context, R.mipmap.plan_arrow_down_icon)
        val drawableUp = getDrawableByRes(context, R.mipmap.plan_arrow_upper_icon)

        // 展开/收起
        expandActionTv.setOnClickListener {
            // This branch reads the state from before the tap. True means the sections are open
            // now, so they are hidden and the label returns to the expand string with the down
            // arrow.
            if (isExpand) {
                eatingLayout.visibility = View.GONE
                planLayout.visibility = View.GONE
                noteLayout.visibility = View.GONE
                expandActionTv.text = context.getString(R.string.expand)
                expandActionTv.setRightDrawable(drawableDown)
            } else {
                eatingLayout.visibility = View.VISIBLE
                planLayout.visibility = View.VISIBLE
                noteLayout.visibility = View.VISIBLE
                expandActionTv.text = context.getString(R.string.close)
                expandActionTv.setRightDrawable(drawableUp)
            }
            // The flip comes after the branch so that the next tap takes the opposite branch.
            isExpand = !isExpand
        }
    }

    /**
     * mode is compared with the PlanMode constants. A value that matches none of them leaves all
     * three texts as they were, because the when has no else branch. Each branch sets all three
     * texts, so switching modes never leaves stale text from an earlier mode.
     */
    fun setNutritionIntro(mode : Int) {
        when(mode){
            PlanMode.MODE_DAY_1212 -> {
                desEatingTv?.text = context.getString(R.string.nutrition_1212_eating_des)
                desPlanTv?.text = context.getString(R.string.nutrition_1212_plan_des)
                desNoteTv?.text = context.getString(R.string.nutrition_1212_note_des)
            }
            PlanMode.MODE_DAY_1410 -> {
                desEatingTv?.text = context.getString(R.string.nutrition_1410_eating_des)
                desPlanTv?.text = context.getString(R.string.nutrition_1410_plan_des)
                desNoteTv?.text = context.getString(R.string.nutrition_1410_note_des)
            }
            PlanMode.MODE_DAY_1608 -> {
                desEatingTv?.text = context.getString(R.string.nutrition_1608_eating_des)
                desPlanTv?.text = context.getString(R.string.nutrition_1608_plan_des)
                desNoteTv?.text = context.getString(R.string.nutrition_1608_note_des)
            }
            PlanMode.MODE_DAY_1806 -> {
                desEatingTv?.text = context.getString(R.string.nutrition_1806_eating_des)
                desPlanTv?.text = context.getString(R.string.nutrition_1806_plan_des)
                desNoteTv?.text = context.getString(R.string.nutrition_1806_note_des)
            }
            PlanMode.MODE_DAY_2004 -> {
                desEatingTv?.text = context.getString(R.string.nutrition_2004_eating_des)
                desPlanTv?.text = context.getString(R.string.nutrition_2004_plan_des)
                desNoteTv?.text = context.getString(R.string.nutrition_2004_note_des)
            }
            PlanMode.MODE_DAY_2301 -> {
                desEatingTv?.text = context.getString(R.string.nutrition_2301_eating_des)
                desPlanTv?.text = context.getString(R.string.nutrition_2301_plan_des)
                desNoteTv?.text = context.getString(R.string.nutrition_2301_note_des)
            }
            PlanMode.MODE_WEEK_5P2 -> {
                desEatingTv?.text = context.getString(R.string.nutrition_5plus2_eating_des)
                desPlanTv?.text = context.getString(R.string.nutrition_5plus2_plan_des)
                desNoteTv?.text = context.getString(R.string.nutrition_5plus2_note_des)
            }
            PlanMode.MODE_WEEK_6P1 -> {
                desEatingTv?.text = context.getString(R.string.nutrition_6plus1_eating_des)
                desPlanTv?.text = context.getString(R.string.nutrition_6plus1_plan_des)
                desNoteTv?.text = context.getString(R.string.nutrition_6plus1_note_des)
            }
            PlanMode.MODE_WEEK_10IN2 -> {
                desEatingTv?.text = context.getString(R.string.nutrition_10in2_eating_des)
                desPlanTv?.text = context.getString(R.string.nutrition_10in2_plan_des)
                desNoteTv?.text = context.getString(R.string.nutrition_10in2_note_des)
            }
            PlanMode.MODE_CUSTOM_FLEXIBLE -> {
                desEatingTv?.text = context.getString(R.string.nutrition_flexible_eating_des)
                desPlanTv?.text = context.getString(R.string.nutrition_flexible_plan_des)
                desNoteTv?.text = context.getString(R.string.nutrition_flexible_note_des)
            }
            PlanMode.MODE_CUSTOM_FIXED -> {
                desEatingTv?.text = context.getString(R.string.nutrition_fixed_eating_des)
                desPlanTv?.text = context.getString(R.string.nutrition_fixed_plan_des)
                desNoteTv?.text = context.getString(R.string.nutrition_fixed_note_des)
            }
            PlanMode.MODE_CUSTOM_REGULAR -> {
                desEatingTv?.text = context.getString(R.string.nutrition_regular_eating_des)
                desPlanTv?.text = context.getString(R.string.nutrition_regular_plan_des)
                desNoteTv?.text = context.getString(R.string.nutrition_regular_note_des)
            }
        }
    }

}
