/*
 * Shows the body states as a horizontal pager of icons, each with a progress value, plus text
 * describing the selected state. openBodyStatePage passes a zero-based state index and that
 * state's progress as Intent extras. onCreate reads them and builds one StateBean per icon: states
 * before the current one are full, the current one gets the passed progress, and later ones are
 * empty. A page-change callback fills the step and intro text from string arrays indexed by page
 * position, then refreshes the arrows. The icon list and the three string arrays share one index
 * per state, so they must stay in the same order and length.
 */
package com.briviza.lightweight.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.briviza.lightweight.R
import com.briviza.lightweight.adapter.BodyStatePagerAdapter
import com.briviza.lightweight.base.BindActivity
import com.briviza.lightweight.bean.StateBean
import com.briviza.lightweight.databinding.ActivityBodyStateBinding
import com.briviza.lightweight.dpToPx
import android.content.Context
import android.content.Intent

/**
 * Extra keys shared by openBodyStatePage, which writes them, and onCreate, which reads them.
 */
private const val BODY_STATE = "state"
private const val BODY_PROGRESS = "progress"

/**
 * Entry i is the selected variant of the icon at the same index in stateNormalIconList, so both
 * lists must keep the same order.
 */
val stateSelectedIconList =
    arrayListOf(
        R.mipmap.body_state_sugar_upper_selected,
        R.mipmap.body_state_sugar_down_selected,
        R.mipmap.body_state_sugar_recover_selected,
        R.mipmap.body_state_ketosis_selected,
        R.mipmap.body_state_burn_selected,
        R.mipmap.body_state_autophagy_selected,
        R.mipmap.body_state_grow_selected,
        R.mipmap.body_state_islet_selected,
        R.mipmap.body_state_cell_selected,
    )

/**
 * state is a zero-based index into the state lists. progress applies only to that state.
 */
fun openBodyStatePage(context: Context, state: Int, progress: Int) {
    Intent(context, BodyStateActivity::class.java).apply {
        putExtra(BODY_STATE, state)
        putExtra(BODY_PROGRESS, progress)
    }.let {
        context.startActivity(it)
    }
}

class BodyStateActivity : BindActivity<ActivityBodyStateBinding>() {

    private val stateNormalIconList =
        arrayListOf(
            R.mipmap.body_state_sugar_upper_normal,
            R.mipmap.body_state_sugar_down_normal,
            R.mipmap.body_state_sugar_recover_normal,
            R.mipmap.body_state_ketosis_normal,
            R.mipmap.body_state_burn_normal,
            R.mipmap.body_state_autophagy_normal,
            R.mipmap.body_state_grow_normal,
            R.mipmap.body_state_islet_normal,
            R.mipmap.body_state_cell_normal,
        )

    /**
     * Zero-based index of the reached state. It also chooses the page shown first.
     */
    private var currentState: Int = 1
    private var currentProgress: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras default to state 1 and progress 0.
        currentState = intent?.getIntExtra(BODY_STATE, 1) ?: 1
        currentProgress = intent?.getIntExtra(BODY_PROGRESS, 0) ?: 0

        binding.backIv.setOnClickListener {
            finish()
        }

        val dataList = arrayListOf<StateBean>()

        val stateName = resources.getStringArray(R.array.BodyStateNameArray)
        stateNormalIconList.forEachIndexed { i, icon ->
            val bean = StateBean(icon, stateName[i])
            // Worked example: with currentState 3 and progress 40, indices 0 to 2 get 100, index 3
            // gets 40 and indices 4 to 8 get 0.
            if (i < currentState) {
                bean.progress = 100
            } else if (i == currentState) {
                bean.progress = currentProgress
            } else {
                bean.progress = 0
            }
            dataList.add(bean)
        }

        val stateStep = resources.getStringArray(R.array.BodyStateStepArray)
        val stateIntro = resources.getStringArray(R.array.BodyStateIntroArray)

        // Registered before the initial setCurrentItem, so a page change made there also reaches
        // this callback and sets the texts.
        binding.stateIconPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.statePeriodTv.text = stateStep[position]
                binding.stateDesTv.text = stateIntro[position]
                showArrowView()
            }
        })

        binding.stateIconPager.apply {
            (getChildAt(0) as RecyclerView).apply {
                val padding = dpToPx(this@BodyStateActivity, 120)
                setPadding(padding, 0, padding, 0)
                clipToPadding = false
            }
            adapter = BodyStatePagerAdapter(dataList)
            // Must follow the adapter assignment, since the pager has no items to select before
            // that.
            setCurrentItem(currentState)
        }

        // This reads currentItem after the initial selection, and each page change reads it again.
        // The left arrow is hidden on the first index and the right arrow on the last.
        showArrowView()
    }

    private fun showArrowView() {
        when (binding.stateIconPager.currentItem) {
            0 -> {
                binding.stateLeftArrowIv.visibility = View.INVISIBLE
                binding.stateRightArrowIv.visibility = View.VISIBLE
            }
            // The last index is 8, derived from the icon list that also built dataList, so it
            // matches the pager's item count.
            stateNormalIconList.size - 1 -> {
                binding.stateRightArrowIv.visibility = View.INVISIBLE
                binding.stateLeftArrowIv.visibility = View.VISIBLE
            }
            else -> {
                binding.stateRightArrowIv.visibility = View.VISIBLE
                binding.stateLeftArrowIv.visibility = View.VISIBLE
            }
        }
    }

    override fun initSystemBar(isWhite: Boolean) {
        // Passes false whatever value the caller gives.
        super.initSystemBar(false)
    }

    override fun getViewBinding(): ActivityBodyStateBinding {
        return ActivityBodyStateBinding.inflate(layoutInflater)
    }

}
