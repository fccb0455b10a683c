package com.zalnerix.healthtest.ui.fragments.fitquest

import androidx.fragment.app.Fragment
import app.ui.binding.FrameLinearBinding

/**
 * The FitQuest test screen (written from its one caller, app.callbacks2.FragmentCallback
 * case 15, its chart's observer: it draws the chart data into the binding's second view, a
 * LineChartExt). Only the members that caller reads.
 */
class FitQuestFragment : Fragment() {

    lateinit var binding: FrameLinearBinding

    companion object {
        const val DEFAULT_INT = 0
    }
}
