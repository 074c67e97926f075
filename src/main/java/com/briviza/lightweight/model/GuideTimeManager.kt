/*
 * Runs a four-page timing guide of first meal time, last meal time, hungry period and a finishing
 * page, all added once to one container and switched by hiding and showing. Forward steps save
 * each page's answer into the stored BodyInfoBean. The finishing page is refreshed just before it
 * is shown, and leaving it stores the goal figures and opens the report screen. Stepping back from
 * the first page finishes the activity.
 */
package com.briviza.lightweight.model

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.briviza.lightweight.R
import com.briviza.lightweight.activity.ReportActivity
import com.briviza.lightweight.bean.BodyInfoBean
import com.briviza.lightweight.fragment.EATING_LAST
import com.briviza.lightweight.fragment.GuideTimeEatingFragment
import com.briviza.lightweight.fragment.GuideTimeFinishFragment
import com.briviza.lightweight.fragment.GuideTimeHungryFragment
import com.briviza.lightweight.openAct
import com.briviza.lightweight.utils.Preferences

class GuideTimeManager(private val fragmentAct: FragmentActivity) :
        GuideOperateInterface {

    override var currentIndex: Int = 0
        private set

    private val fragmentList = ArrayList<Fragment>()

    private val fragmentFirstEating = GuideTimeEatingFragment.newInstance()
    /**
     * Same fragment type as fragmentFirstEating, created with EATING_LAST instead of no argument.
     */
    private val fragmentLastEating = GuideTimeEatingFragment.newInstance(EATING_LAST)
    private val fragmentHungry = GuideTimeHungryFragment.newInstance()
    private val fragmentFinish = GuideTimeFinishFragment.newInstance()

    init {
        with(fragmentList){
            add(fragmentFirstEating)
            add(fragmentLastEating)
            add(fragmentHungry)
            add(fragmentFinish)
        }
    }

    override fun initGuideFragment() {
        fragmentAct.supportFragmentManager.beginTransaction().run {
            fragmentList.forEach {
                add(R.id.guide_container_layout,it).hide(it)
            }
            show(fragmentList.first())
        }.commit()

        currentIndex = 0
    }

    override fun skipToNext() {
        val bodyInfo = Preferences.getBodyInfo(fragmentAct)?: BodyInfoBean()

        // The last page is handled before the when below, which has no branch for index 3; its
        // goal week, date and weekly loss are saved and the report opens without advancing.
        if(currentIndex == fragmentList.lastIndex){
            with(bodyInfo){
                goalWeek = fragmentFinish.getWeekNum()
                goalDate = fragmentFinish.getGoalDate()
                subWeightPerWeek = fragmentFinish.getSubWeightPerWeek()
            }
            Preferences.saveBodyInfo(fragmentAct,bodyInfo)
            fragmentAct.openAct(ReportActivity::class.java)
            return
        }

        when(currentIndex){
            0 -> bodyInfo.eatingFirstTime = fragmentFirstEating.getTime()
            1 -> bodyInfo.eatingLastTime = fragmentLastEating.getTime()
            2 -> {bodyInfo.hungryTime = fragmentHungry.getHungryPeriod()}
        }

        Preferences.saveBodyInfo(fragmentAct,bodyInfo)

        // Runs after the save, so the finishing page is refreshed once the hungry period is stored
        // and before it becomes visible.
        if(currentIndex == 2) fragmentFinish.refreshView()

        currentIndex++

        fragmentAct.supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.slide_in_from_right,
                    R.anim.slide_out_from_left,
                    R.anim.slide_in_from_left,
                    R.anim.slide_out_from_right)

            // Only the page at the new index is shown; stepping from 2 reveals the finishing page
            // at index 3.
            fragmentList.forEachIndexed { index, fragment ->
                if(index == currentIndex)
                    show(fragment)
                else
                    hide(fragment)
            }
        }.commit()

    }

    /**
     * Going back writes nothing; answers are read again on the next forward step.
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
