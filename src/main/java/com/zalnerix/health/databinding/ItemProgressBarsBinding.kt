package com.zalnerix.health.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.proyecto.elcomplex.tgcustom.R

/**
 * View binding of item_progress_bars (generated in a normal Android build): a weighing's muscle
 * bar over its fat bar (the fat bar stacks on the muscle share).
 */
class ItemProgressBarsBinding private constructor(
    private val rootView: View,
    val progressbarGreaseWeightDetails: ProgressBar,
    val progressbarMuscleWeightDetails: ProgressBar
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemProgressBarsBinding {
            val root = inflater.inflate(R.layout.item_progress_bars, parent, false)
            if (attachToParent) parent?.addView(root)
            return ItemProgressBarsBinding(
                root,
                requireNotNull(root.findViewById<ProgressBar>(R.id.progressbarGreaseWeightDetails)),
                requireNotNull(root.findViewById<ProgressBar>(R.id.progressbarMuscleWeightDetails))
            )
        }
    }
}
