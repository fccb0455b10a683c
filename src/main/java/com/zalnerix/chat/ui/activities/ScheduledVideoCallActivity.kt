/*
 * Hosts the scheduled video call flow. It inflates a layout holding a NavHostFragment and installs
 * the scheduled-call graph, passing the booking action from its start arguments to the graph's
 * start destination.
 */
package com.zalnerix.chat.ui.activities

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import ui.base.FontScaleAppCompatActivity
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.chat.databinding.ActivityScheduledVideoCallBinding
import app.navargs.ScheduledVideoCallActivityArgs

class ScheduledVideoCallActivity : FontScaleAppCompatActivity() {

    private val viewModel by navArgs<ScheduledVideoCallActivityArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityScheduledVideoCallBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment
        val navController =
            navHostFragment.navController
        val args =
            bundleOf(
                "bookingAction" to viewModel.bookingAction
            )
        // This must follow setContentView, because the NavHostFragment is looked up in the
        // inflated layout and the cast would fail on null. The bookingAction key must match the
        // graph's argument name.
        navController.setGraph(
            R.xml.scheduled_video_call_graph,
            args
        )
    }

}
