/*
 * Logs a home-screen analytics event when the fragment is created and, for its view, inflates a
 * container layout whose compose view hosts a navigation graph, handing it a new nav controller,
 * the fragment's context and the Koin-provided view model.
 */
package com.zalnerix.diary.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.compose.rememberNavController
import com.google.firebase.analytics.FirebaseAnalytics
import app.diary.viewmodel.TabDiaryViewModel
import app.ui.binding.FrameContainerBinding
import app.navigation2.RewardsNavHost
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class NavDiaryFragment : Fragment() {

    private lateinit var binding: FrameContainerBinding
    private val viewModel: TabDiaryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_HomeScreen", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FrameContainerBinding.inflate(layoutInflater)
        binding.navToDiary.apply {
            setContent {
                // rememberNavController keeps the same controller across recompositions, so the
                // graph's back stack is not lost when this content redraws.
                val navController = rememberNavController()
                RewardsNavHost(navController, requireContext(), viewModel)
            }
        }
        return binding.root
    }
}
