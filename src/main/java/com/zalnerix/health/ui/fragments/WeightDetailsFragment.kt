/*
 * Shows weight details by hosting a Compose screen inside an inflated view binding, passing the
 * navigation arguments and two callbacks that move to the weighing or personal-data destinations.
 */
package com.zalnerix.health.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.proyecto.elcomplex.tgcustom.R
import app.databinding.videocall.RootViewHolder
import weight.PlaceMapHost
import weight.WeightDetailsContent

class WeightDetailsFragment : Fragment() {

    /**
     * Resolved lazily from the fragment's arguments on first access, so it is read only when
     * setContent runs.
     */
    private val args by navArgs<PlaceMapHost>()

    private lateinit var navController: NavController

    private var binding: RootViewHolder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return RootViewHolder.inflate(layoutInflater).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must be assigned before the click lambdas below can run, because they read this lateinit
        // field.
        navController = view.findNavController()
        binding?.composeView?.setContent {
            WeightDetailsContent(
                args = args,
                onNavigateToWeighingScreen = { navController.navigate(R.id.catchWeightFragment2) },
                onNavigateToPersonalDataScreen = {
                    navController.navigate(R.id.fillPersonalDataFragment)
                })
        }
    }
}
