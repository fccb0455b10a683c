package com.zalnerix.profile.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView

/**
 * View binding of dialog_app_fit_sync (generated in a normal Android build): the container of
 * AppFitFragment that AppFitSyncActivity shows; AppFitSyncBindingInflater builds it.
 */
class DialogAppFitSyncBinding(
    private val rootView: ConstraintLayout,
    val dialogAppFitSync: FragmentContainerView,
) : androidx.viewbinding.ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
