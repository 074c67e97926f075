/*
 * Drives a six-page body questionnaire in one activity: every page fragment is added once to the
 * same container, and moving between pages only hides and shows them. Each forward step reads the
 * visible page's answer into the stored BodyInfoBean, saves it and feeds it to a later page, so
 * pages must be visited in order. initGuideFragment must run before any step, the last forward
 * step opens the result screen, and going back from the first page finishes the activity.
 */
package com.briviza.lightweight.model

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.briviza.lightweight.R
import com.briviza.lightweight.activity.GuideBodyResultActivity
import com.briviza.lightweight.bean.BodyInfoBean
import com.briviza.lightweight.fragment.GuideBodyAgeFragment
import com.briviza.lightweight.fragment.GuideBodyGoalFragment
import com.briviza.lightweight.fragment.GuideBodyHeightFragment
import com.briviza.lightweight.fragment.GuideBodySexFragment
import com.briviza.lightweight.fragment.GuideBodyTypeFragment
import com.briviza.lightweight.fragment.GuideBodyWeightFragment
import com.briviza.lightweight.openAct
import com.briviza.lightweight.utils.Preferences

class GuideBodyManager(private val fragmentAct: FragmentActivity) :
        GuideOperateInterface {

    private val fragmentBodySex: GuideBodySexFragment = GuideBodySexFragment.newInstance()
    private val fragmentBodyAge: GuideBodyAgeFragment = GuideBodyAgeFragment.newInstance()
    private val fragmentBodyHeight: GuideBodyHeightFragment = GuideBodyHeightFragment.newInstance()
    private val fragmentBodyWeight: GuideBodyWeightFragment = GuideBodyWeightFragment.newInstance()
    private val fragmentBodyGoal: GuideBodyGoalFragment = GuideBodyGoalFragment.newInstance()
    private val fragmentBodyType: GuideBodyTypeFragment = GuideBodyTypeFragment.newInstance()

    private val fragmentList = ArrayList<Fragment>()

    override var currentIndex: Int = 0
        private set

    /**
     * Kept across steps because the goal page needs both at once; they stay 1.0f until steps 2 and
     * 3 have run on this instance.
     */
    private var bodyHeight = 1.0f
    private var bodyWeight = 1.0f

    /**
     * List order is the step order: index 0 is sex and index 5 is body type, matching the branches
     * in skipToNext.
     */
    init {
        with(fragmentList){
            add(fragmentBodySex)
            add(fragmentBodyAge)
            add(fragmentBodyHeight)
            add(fragmentBodyWeight)
            add(fragmentBodyGoal)
            add(fragmentBodyType)
        }
    }

    /**
     * Adds every page hidden in one transaction and shows only the first; commit schedules the
     * transaction, so the pages are not yet attached when this returns.
     */
    override fun initGuideFragment(){
        fragmentAct.supportFragmentManager.beginTransaction().run {
            fragmentList.forEach {
                add(R.id.guide_container_layout,it).hide(it)
            }
            show(fragmentList.first())
        }.commit()

        currentIndex = 0
    }

    override fun skipToNext() {
        // Reloads the saved bean each step so fields written on earlier steps are kept and only
        // the current answer is overwritten.
        val bodyInfoBean = Preferences.getBodyInfo(fragmentAct)?: BodyInfoBean()

        // Each branch stores the current page's answer and prepares the next page before it is
        // shown; index 5 falls into the else branch.
        when(currentIndex){
            0 -> bodyInfoBean.sex = fragmentBodySex.getBodySex()
            1 -> {
                bodyInfoBean.age = fragmentBodyAge.getBodyAge()
                fragmentBodyHeight.refreshViews(bodyInfoBean.sex?:0)
            }
            2 -> {
                bodyHeight = fragmentBodyHeight.getBodyHeight()
                bodyInfoBean.height = bodyHeight
                fragmentBodyWeight.refreshViews(bodyHeight)
            }
            3 -> {
                bodyWeight = fragmentBodyWeight.getCurrentWeight()
                bodyInfoBean.weight = bodyWeight
                fragmentBodyGoal.refreshViews(bodyHeight,bodyWeight)
            }
            4 -> {
                bodyInfoBean.bmi = fragmentBodyGoal.getCurrentBmi()
                bodyInfoBean.goalWeight = fragmentBodyGoal.getGoalWeight()
                fragmentBodyType.refreshView(bodyInfoBean.sex?:0)
            }
            else -> bodyInfoBean.bodyType = fragmentBodyType.getBodyType()
        }

        Preferences.saveBodyInfo(fragmentAct,bodyInfoBean)

        // At index 5 the result screen opens and currentIndex stays at 5, so another call saves
        // body type again and reopens it.
        if(currentIndex == fragmentList.lastIndex){
            fragmentAct.openAct(GuideBodyResultActivity::class.java)
            return
        }

        currentIndex++

        fragmentAct.supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.slide_in_from_right,
                    R.anim.slide_out_from_left,
                    R.anim.slide_in_from_left,
                    R.anim.slide_out_from_right)

            // Only the page at the new index is shown; moving from 2 to 3 reveals the weight page.
            fragmentList.forEachIndexed { index, fragment ->
                if(index == currentIndex)
                    show(fragment)
                else
                    hide(fragment)
            }
        }.commit()
    }

    /**
     * Going back saves nothing; answers are read again on the next forward step.
     */
    override fun skipToPrevious() {
        if(currentIndex == 0){
            fragmentAct.finish()
            return
        }

        currentIndex--

        fragmentAct.supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.slide_in_from_left,
                    R.anim.slide_out_from_right,
                    R.anim.slide_in_from_right,
                    R.anim.slide_out_from_left)

            fragmentList.forEachIndexed { index, fragment ->
                if(index == currentIndex)
                    show(fragment)
                else
                    hide(fragment)
            }
        }.commit()
    }

    override fun getFragmentsNum(): Int = fragmentList.size

}
