/*
 * Hosts the flow for picking a professional for a new chat. It inflates a layout holding a
 * NavHostFragment and installs that graph, handing the category from its start arguments to the
 * graph's start destination.
 */
package com.zalnerix.chat.ui.activities

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import ui.base.FontScaleAppCompatActivity
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.chat.databinding.ActivityProfessionalForNewChatBinding
import app.navargs.ProfessionalForNewChatActivityArgs

class ProfessionalForNewChatActivity : FontScaleAppCompatActivity() {

    /**
     * Holds the activity's start arguments, which navArgs reads from the intent extras the first
     * time onCreate uses them.
     */
    private val viewModel by navArgs<ProfessionalForNewChatActivityArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityProfessionalForNewChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment
        val navController =
            navHostFragment.navController
        val args =
            bundleOf(
                "category" to viewModel.category
            )
        // The bundle key must match the argument name the graph declares, or the start destination
        // will not find the category.
        navController.setGraph(
            R.xml.professional_for_new_chat_graph,
            args
        )
    }

}
