/*
 * Hosts a Compose navigation graph inside a fragment. onCreateView inflates the layout, looks up
 * its ComposeView and wraps both in the LayoutRoot binding. It then sets Compose content that
 * builds a NavController and passes it, the context and the Koin-provided CenterViewModel to
 * NavGraph.
 */
package com.zalnerix.center.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.compose.rememberNavController
import androidx.viewbinding.ViewBindings
import app.center.CenterViewModel
import com.proyecto.elcomplex.tgcustom.R
import layout.LayoutRoot
import app.home.actions.NavGraph
import org.koin.androidx.viewmodel.ext.android.viewModel

class NavCenterFragment : Fragment() {

    /**
     * Assigned only in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutRoot

    val viewModel: CenterViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = layoutInflater.inflate(R.layout.fragment_nav_center, null, false)
        // If the nav_to_center view is missing, this fails at once and puts the resource name in
        // the message.
        val composeView = ViewBindings.findChildViewById<ComposeView>(root, R.id.nav_to_center) ?: run {
            val missingId = root.resources.getResourceName(R.id.nav_to_center)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val layoutRoot = LayoutRoot(root as ConstraintLayout, composeView, 0)
        binding = layoutRoot

        composeView.setContent {
            val navController = rememberNavController()
            NavGraph(navController, requireContext(), viewModel)
        }
        return binding.root
    }
}
