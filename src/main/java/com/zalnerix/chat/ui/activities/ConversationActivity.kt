/*
 * Hosts the conversation flow. It inflates a layout holding a NavHostFragment and installs the
 * conversation graph, handing the conversation and staff category from its own start arguments to
 * the graph's start destination.
 */
package com.zalnerix.chat.ui.activities

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import ui.base.FontScaleAppCompatActivity
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.chat.databinding.ActivityConversationBinding
import app.navargs.ConversationActivityArgs

class ConversationActivity : FontScaleAppCompatActivity() {

    private val viewModel by navArgs<ConversationActivityArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityConversationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment
        val navController =
            navHostFragment.navController
        val args =
            bundleOf(
                "conversation" to viewModel.conversation,
                "staffcategory" to viewModel.staffcategory
            )
        // Passing args to setGraph is how the start destination receives them, so these keys must
        // match the argument names the graph declares.
        navController.setGraph(
            R.xml.conversation_graph,
            args
        )
    }

}
