/*
 * Steps through four question pages built from one fragment type and records one answer per page
 * in the saved BodyInfoBean. Each forward step reads the current page's selection and saves it,
 * then either opens the result screen from the last page or shows the next page. Stepping back
 * from the first page finishes the activity.
 */
package com.briviza.lightweight.model

import androidx.fragment.app.FragmentActivity
import com.briviza.lightweight.R
import com.briviza.lightweight.activity.GuideInformResultActivity
import com.briviza.lightweight.bean.BodyInfoBean
import com.briviza.lightweight.fragment.GuideInformFragment
import com.briviza.lightweight.openAct
import com.briviza.lightweight.utils.Preferences

class GuideInformManager(private val fragmentAct: FragmentActivity) :
        GuideOperateInterface {

    private val fragmentList = ArrayList<GuideInformFragment>()

    override var currentIndex: Int = 0
        private set

    /**
     * Page i is created with index i, so list position and page index match the branches in
     * skipToNext.
     */
    init {
        for(i in 0..3){
            fragmentList.add(GuideInformFragment.newInstance(i))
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
        // The saved bean is reloaded each step so answers from earlier pages survive this save.
        val bodyInfo = Preferences.getBodyInfo(fragmentAct)?: BodyInfoBean()

        when(currentIndex){
            // Steps 0 and 3 give the 10^index sum described in InformFragInterface; steps 1 and 2
            // give the index of the selected row.
            0 -> bodyInfo.infoGoal = fragmentList[0].getSelectedItem()
            1 -> bodyInfo.infoKnow = fragmentList[1].getSelectedItem()
            2 -> bodyInfo.infoSport = fragmentList[2].getSelectedItem()
            else -> bodyInfo.infoAttention = fragmentList[3].getSelectedItem()
        }

        Preferences.saveBodyInfo(fragmentAct,bodyInfo)

        // From index 3 the result screen opens and the index stays at 3, so a repeated call saves
        // the answer again and reopens it.
        if(currentIndex == fragmentList.lastIndex){
            fragmentAct.openAct(GuideInformResultActivity::class.java)
            return
        }

        currentIndex++

        fragmentAct.supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.slide_in_from_right,
                    R.anim.slide_out_from_left,
                    R.anim.slide_in_from_left,
                    R.anim.slide_out_from_right)

            // Only the page at the new index is shown; after step 0 the index is 1 and page 1
            // appears.
            fragmentList.forEachIndexed { index, fragment ->
                if(index == currentIndex)
                    show(fragment)
                else
                    hide(fragment)
            }
        }.commit()

    }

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
