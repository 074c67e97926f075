/*
 * One guide page whose content depends on a step number. newInstance stores the step in the
 * arguments, onCreate reads it back, and onViewCreated builds the matching InformFragInterface
 * model. That model supplies the title, the visibility of the choose-mode view, the list adapter
 * and the selected item that getSelectedItem reports.
 */
package com.briviza.lightweight.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briviza.lightweight.R
import com.briviza.lightweight.model.InformFirstModel
import com.briviza.lightweight.model.InformFourthModel
import com.briviza.lightweight.model.InformFragInterface
import com.briviza.lightweight.model.InformSecondModel
import com.briviza.lightweight.model.InformThirdModel

// 页面参数
private const val PAGE_STEP = "step"

class GuideInformFragment : Fragment() {

    private var step = 1
    private var informModel: InformFragInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // With no step stored, 1 is used, which selects InformSecondModel.
            step = it.getInt(PAGE_STEP, 1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_guide_inform, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Steps 0, 1 and 2 map to the first, second and third models. Every other value, including
        // negative ones, maps to InformFourthModel.
        informModel = when(step) {
            0 -> {
                InformFirstModel(requireActivity())
            }
            1 -> {
                InformSecondModel(requireActivity())
            }
            2 -> {
                InformThirdModel(requireActivity())
            }
            else -> {
                InformFourthModel(requireActivity())
            }
        }
        // initViewData runs before the title, visibility and adapter are read below, so they see
        // the prepared data.
        informModel!!.initViewData()

        view.findViewById<TextView>(R.id.guide_title_tv)?.let {
            it.text = informModel?.getTitle()
        }
        view.findViewById<View>(R.id.guide_choose_mode_tv)?.let {
            // A null model yields 0, which is View.VISIBLE.
            it.visibility = informModel?.chooseModeVisibility() ?: 0
        }
        view.findViewById<RecyclerView>(R.id.guide_rv).let {
            it.layoutManager = LinearLayoutManager(requireActivity())
            it.adapter = informModel?.listAdapter
        }
    }

    /**
     * Returns 0 until onViewCreated has built a model.
     */
    fun getSelectedItem() = informModel?.getSelectedItem() ?: 0

    companion object {
        @JvmStatic
        fun newInstance(step: Int) =
            GuideInformFragment().apply {
                arguments = Bundle().apply {
                    putInt(PAGE_STEP, step)
                }
            }
    }
}
