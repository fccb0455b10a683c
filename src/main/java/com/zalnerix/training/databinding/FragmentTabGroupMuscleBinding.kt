package com.zalnerix.training.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.proyecto.elcomplex.tgcustom.R

/** The view binding of fragment_tab_group_muscle (MuscleGroupFragment's tab), written by hand: only its root is read. */
class FragmentTabGroupMuscleBinding private constructor(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTabGroupMuscleBinding =
            FragmentTabGroupMuscleBinding(inflater.inflate(R.layout.fragment_tab_group_muscle, parent, attachToParent))
    }
}
