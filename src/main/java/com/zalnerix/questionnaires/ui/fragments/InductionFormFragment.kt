/*
 * Drives the induction survey screen: it logs a view event, styles the binding with the configured
 * colours, wires click dispatchers and observes four LiveData streams from the injected view
 * model. onViewCreated attaches the observers, sets the active button state to false, asks the
 * view model to load the form and registers the view model's receiver, and onDestroyView undoes
 * the receiver and observers. The binding and navController are lateinit, so they must not be read
 * before onCreateView and onViewCreated respectively.
 */
package com.zalnerix.questionnaires.ui.fragments

import app.ui.listeners.ClickAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.callbacks2.CallbackDispatcher
import app.callbacks2.FragmentCallback
import app.ui.clicks.ClickDispatcher
import app.ui.clicks.ViewClickDispatcher
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.elcomplex.tgcustom.R
import app.binding.forms.BaseInductionBinding
import app.questionnaires.viewmodel.activateButtonFinishFilter
import observers.FragmentObserver
import org.koin.android.ext.android.inject
import induction.form.InductionFormViewModel

class InductionFormFragment : Fragment() {

    /**
     * Obtained through Koin's inject, not a viewModel delegate, so its scope is whatever the Koin
     * definition gives it.
     */
    val viewModel: InductionFormViewModel by inject()
    lateinit var navController: NavController
    lateinit var binding: BaseInductionBinding
    /**
     * Observers are kept in fields so onDestroyView can remove the same instances that
     * onViewCreated attached.
     */
    private val errorObserver = CallbackDispatcher(21, this)
    private val dataObserver = FragmentObserver(27, this)
    private val navigationObserver = FragmentCallback(23, this)
    private val resultObserver = ui.callbacks.CallbackDispatcher(26, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent("View_InductionSurvey", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BaseInductionBinding.inflate(layoutInflater)

        binding.setLevel(viewModel.settingsRepository.customAppRepository.getButtonTextColor())
        binding.setColor(viewModel.settingsRepository.customAppRepository.getPrimaryColor())

        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with the registration at the end of onViewCreated, so each created view registers
        // the receiver once and each destroyed view unregisters it once.
        context?.unregisterReceiver(viewModel.assistantReceiver)
        viewModel.formLiveData.removeObserver(dataObserver)
        viewModel.formValidLiveData.removeObserver(errorObserver)
        viewModel.formSentLiveData.removeObserver(navigationObserver)
        viewModel.onBoardingTasksLiveData.removeObserver(resultObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()


        binding.toolbar.toolbarBinding.backButton.setOnClickListener(ClickDispatcher(21, this))
        binding.headerBinding?.titleText?.text = getString(R.string.txt_welcome)
        binding.headerBinding?.subtitleText?.text = getString(R.string.txt_lets_start)
        binding.actionButton.setOnClickListener(ViewClickDispatcher(18, this))
        binding.titleText.setOnClickListener(ClickAction(20, this))


        viewModel.formLiveData.observe(
            viewLifecycleOwner,
            dataObserver
        )
        viewModel.formValidLiveData.observe(
            viewLifecycleOwner,
            errorObserver
        )
        viewModel.formSentLiveData.observe(
            viewLifecycleOwner,
            navigationObserver
        )
        viewModel.onBoardingTasksLiveData.observe(viewLifecycleOwner, resultObserver)

        viewModel.braveVanPreferences.setActiveButtonState(false)
        viewModel.loadFormData()
        // Uses the same filter as QuestionnaireFragment; the receiver belongs to the view model,
        // while its registration follows this view's lifetime.
        context?.registerReceiver(
            viewModel.assistantReceiver,
            activateButtonFinishFilter
        )
    }

    companion object {
        /** Read by the dispatchers that act on this fragment (their static initialisation). */
        const val DEFAULT_VALUE = 0
    }
}
