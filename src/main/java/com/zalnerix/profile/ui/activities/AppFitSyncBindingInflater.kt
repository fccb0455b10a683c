/*
 * Builds the fit sync dialog's view binding in the three-argument inflater shape that
 * AndroidViewBinding expects, and fails fast with a NullPointerException naming the resource when
 * the fragment container view is missing.
 */
package com.zalnerix.profile.ui.activities

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.profile.databinding.DialogAppFitSyncBinding

internal val AppFitSyncBindingInflater: (
    LayoutInflater, ViewGroup?, Boolean,
) -> DialogAppFitSyncBinding = { layoutInflater, root, attachToRoot ->

    val view = layoutInflater.inflate(R.layout.dialog_app_fit_sync, root, false)
    if (attachToRoot) {
        // Inflation always passes false, so the view is attached here only on request; a null root
        // with attachToRoot true throws.
        root!!.addView(view)
    }

    val dialogAppFitSync = ViewBindings.findChildViewById<FragmentContainerView>(
        view, R.id.dialog_app_fit_sync,
    ) ?: throw NullPointerException(
        "Missing required view with ID: " + view.resources.getResourceName(
            R.id.dialog_app_fit_sync,
        ),
    )

    DialogAppFitSyncBinding(
        view as ConstraintLayout,
        dialogAppFitSync,
    )
}
