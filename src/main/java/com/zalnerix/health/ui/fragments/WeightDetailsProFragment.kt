/*
 * Pro variant of the weight details screen: inflates a binding, then fills its compose view with
 * content that gets the navigation arguments and callbacks leading to the pro weighing and pro
 * information destinations.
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
import databinding.CooperTestUiState
import weight.ClickableKt
import weight.WeighingHistoryViewModel

class WeightDetailsProFragment : Fragment() {

    private val args by navArgs<WeighingHistoryViewModel>()

    private lateinit var navController: NavController
    private var binding: CooperTestUiState? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        return CooperTestUiState.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        // The ?. chain sets no content when binding is null; the callbacks navigate only when
        // triggered, after navController has been assigned above.
        binding?.composeView?.setContent {
            ClickableKt(
                args = args,
                onNavigateToWeighingScreen = { navController.navigate(R.id.catchWeightProFragment) },
                onNavigateToPersonalDataScreen = {
                    navController.navigate(R.id.informationProFragment)
                }
            )
        }
    }
}
