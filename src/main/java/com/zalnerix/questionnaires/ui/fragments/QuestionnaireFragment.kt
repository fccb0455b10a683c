/*
 * Shows one questionnaire passed in the navigation arguments: it fills the title and optional
 * description, wires the back and OK buttons, observes three LiveData streams and loads the
 * questionnaire by its id. The toolbar OK button asks the view model to dispatch validation, and a
 * receiver owned by the view model is registered for the finish-button filter while the view
 * exists. onDestroyView unregisters that receiver and removes the observers.
 */
package com.zalnerix.questionnaires.ui.fragments

import app.ui.listeners.ClickAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.callbacks2.CallbackDispatcher
import app.binding.forms.BaseQuestionnaireBinding
import app.questionnaires.viewmodel.activateButtonFinishFilter
import app.messaging.ViewClickListener
import observers.FragmentObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.questionnaire.QuestionnaireFragmentArgs
import induction.form.QuestionnaireFormViewModel

class QuestionnaireFragment : Fragment() {

    val viewModel: QuestionnaireFormViewModel by viewModel()
    val navArgs: QuestionnaireFragmentArgs by navArgs()
    lateinit var binding: BaseQuestionnaireBinding
    private val dataObserver = app.callbacks3.CallbackDispatcher(22, this)
    val clickAction = ClickAction(21, this)
    /**
     * Kept in a field so onDestroyView can remove exactly the instance registered in
     * onViewCreated.
     */
    private val stateObserver = CallbackDispatcher(22, this)
    private val eventObserver = FragmentObserver(28, this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BaseQuestionnaireBinding.inflate(layoutInflater)

        binding.setLevel(viewModel.settingsRepository.customAppRepository.getButtonTextColor())
        binding.setColor(viewModel.settingsRepository.customAppRepository.getPrimaryColor())

        return binding.root
    }

    override fun onDestroyView() {
        context?.unregisterReceiver(viewModel.validationReceiver)
        viewModel.formLiveData.removeObserver(dataObserver)
        viewModel.validationLiveData.removeObserver(eventObserver)
        viewModel.sentLiveData.removeObserver(stateObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val textViewTitle: TextView = binding.contentBinding.titleText
        textViewTitle.text = navArgs.item.name

        // The description shows only when it is non-empty; null hides it through the run branch,
        // and "" sets it but still hides it.
        navArgs.item.description?.let {
            binding.contentBinding.descriptionText.text = it
            binding.contentBinding.descriptionText.visibility =
                if (it.isNotEmpty()) View.VISIBLE else View.GONE
        } ?: run {
            binding.contentBinding.descriptionText.visibility = View.GONE
        }

        binding.backButton.setOnClickListener(ViewClickListener(18, this))
        // The toolbar back button finishes the whole host activity, while the other back button
        // goes through its listener object.
        binding.contentBinding.toolbar.toolbarBinding.backButton.setOnClickListener {
            activity?.finish()
        }

        binding.contentBinding.toolbar.toolbarBinding.actionOk.setOnClickListener {
            viewModel.dispatchValidation()
        }

        viewModel.formLiveData.observe(
            viewLifecycleOwner,
            dataObserver
        )
        viewModel.validationLiveData.observe(
            viewLifecycleOwner,
            eventObserver
        )
        viewModel.sentLiveData.observe(
            viewLifecycleOwner,
            stateObserver
        )
        val idQuestionnaire = navArgs.item.idQuestionnaire
        // Toggles are enabled only when completedOn has a value; for example null or "" gives
        // false.
        val isTogglesEnabled = !navArgs.item.completedOn.isNullOrEmpty()
        viewModel.loadQuestionnaireData(isTogglesEnabled, idQuestionnaire)
        context?.registerReceiver(
            viewModel.validationReceiver,
            activateButtonFinishFilter
        )
    }

    companion object {
        /** Read by the dispatchers that act on this fragment (their static initialisation). */
        const val DEFAULT_VALUE = 0
    }
}
