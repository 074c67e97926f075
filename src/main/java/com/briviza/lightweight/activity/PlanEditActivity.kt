/*
 * Edits the item list of the stored week plan in a RecyclerView and saves it. onCreate loads the
 * PlanWeekModel and closes at once if there is none; otherwise the adapter shows its planList.
 * Save stores the adapter's items into the model, posts PlanUpdateEvent(true) and closes, while
 * restore only changes what is shown.
 */
package com.briviza.lightweight.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.briviza.lightweight.adapter.PlanEditAdapter
import com.briviza.lightweight.base.BindActivity
import com.briviza.lightweight.databinding.ActivityPlanEditBinding
import com.briviza.lightweight.event.PlanUpdateEvent
import com.briviza.lightweight.model.PlanWeekModel
import com.briviza.lightweight.model.WeekItemBean
import com.briviza.lightweight.utils.Preferences
import org.greenrobot.eventbus.EventBus

/**
 * 编辑计划页
 */
class PlanEditActivity : BindActivity<ActivityPlanEditBinding>() {

    private val listAdapter = PlanEditAdapter()

    override fun getViewBinding(): ActivityPlanEditBinding = ActivityPlanEditBinding.inflate(layoutInflater)

    override fun initSystemBar(isWhite: Boolean) {
        super.initSystemBar(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val planModel = Preferences.getPlanWeekModel(this)
        if (planModel == null) {
            finish()
            // The return keeps the listeners and adapter from being set up when there is no plan.
            return
        }

        binding.backIv.setOnClickListener {
            finish()
        }

        binding.tvSave.setOnClickListener {
            // Copying into a new list keeps planList from being the adapter's own list object.
            val list = arrayListOf<WeekItemBean>()
            list.addAll(listAdapter.data)
            planModel.planList = list
            Preferences.setPlanWeekModel(this, planModel)
            EventBus.getDefault().post(PlanUpdateEvent(true))
            finish()
        }

        //恢复
        binding.recoveryTv.setOnClickListener {
            // A model built from just model and showMark supplies the list to show; nothing is
            // stored until Save is pressed.
            val planModelRecovery = PlanWeekModel(planModel.model, planModel.showMark)
            listAdapter.setList(planModelRecovery.planList)
        }


        binding.planRv.layoutManager = LinearLayoutManager(this)
        binding.planRv.adapter = listAdapter
        listAdapter.setList(planModel.planList)
    }
}
