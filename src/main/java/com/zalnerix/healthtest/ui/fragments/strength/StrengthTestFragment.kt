/*
 * Shows the strength test screen. The fragment inflates its binding, observes the view model's
 * loading flag and state on the view lifecycle, then asks the view model for the strength test,
 * with state changes going to a CallbackDispatcher built with this fragment. Listener callbacks
 * pass a selected type to the view model, navigate to settings or finish the host activity.
 * navController is lateinit and set in onViewCreated, so the settings callback must not run before
 * the view exists, and onDestroyView detaches the same observer instances that onViewCreated
 * registered.
 */
package com.zalnerix.healthtest.ui.fragments.strength

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.testdata.TypedTestDataListener
import app.databinding.StrengthInfoBindingBase as FragmentStrengthTestBinding
import app.healthtest.StrengthTestViewModel
import app.healthtest.adapters.StrengthTestHelper
import testadapters.StrengthInfoAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.elcomplex.tgcustom.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class StrengthTestFragment :
    Fragment(),
    TypedTestDataListener<String> {

    /**
     * Assigned in onCreateView and used in onViewCreated; reading it before inflation throws.
     */
    lateinit var binding: FragmentStrengthTestBinding

    private lateinit var navController: NavController
    private var helper: StrengthTestHelper? = null

    val viewModel: StrengthTestViewModel by viewModel()

    val args: StrengthTestFragmentArgs by navArgs()

    /** The results list, built by the first result (ui/callbacks CallbackDispatcher 21). */
    var strengthInfoAdapter: StrengthInfoAdapter? = null

    /**
     * Kept as a field so onDestroyView removes the very instance that onViewCreated registered; a
     * fresh lambda there would not match.
     */
    private val loadingObserver = Observer<Boolean> { }

    /** The results' observer: ui/callbacks CallbackDispatcher 21 builds and refreshes the list. */
    private val resultObserver = ui.callbacks.CallbackDispatcher(21, this)

    companion object {
        private const val TYPE_CONSTANT = 0
    }

    /**
     * Passes the type on with the fragment's context; requireContext throws if the fragment is
     * detached.
     */
    override fun onValueSelected(type: String) {
        viewModel.onTypeSelected(
            type = type,
            context = requireContext()
        )
    }

    override fun onNavigateToSettings() {
        //controla que la vista actual esta en este fragment para navegar
        if (navController.currentDestination?.id == R.id.strength_fragment) {
            // Navigation throws when the action is not reachable from the current destination, so
            // the check above makes a late or repeated call a no-op.
            navController.navigate(R.id.nav_to_settings, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, so recreating only the view does not log the screen
        // again.
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent("View_Health_Fuerza", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentStrengthTestBinding.inflate(inflater)
        .also { binding = it }
        .apply { setImageSrc(viewModel.imagesModel.imageSrc.getValue()) }.root

    override fun onDestroyView() {
        //removeObservers
        with(receiver = viewModel) {
            loaderLiveAround.removeObserver(loadingObserver)
            state.removeObserver(resultObserver)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //Obtención del navController
        navController = Navigation.findNavController(view)

        //add recycler layout manager
        with(receiver = binding) {
            recyclerViewStrengthTest.layoutManager = LinearLayoutManager(requireContext())
            recyclerViewStrengthTest.setHasFixedSize(true)
        }


        viewModel.loaderLiveAround.observe(viewLifecycleOwner, loadingObserver)
        viewModel.state.observe(viewLifecycleOwner, resultObserver)

        // Issued after both observers are attached, so the loading flag and results it posts reach
        // them.
        viewModel.requestStrengthTest(
            context = requireContext()
        )
    }

    override fun onSecondaryAction() {
        // Ends the whole host activity rather than popping this destination.
        activity?.finish()
    }
}
