/*
 * Shows the diet data-protection consent screen, tints it with the custom colours and wires its
 * accept, close and back controls. Accepting goes straight to the start screen when the
 * incidencesActive argument is set; otherwise the click goes to ClickDispatcher. The consent view
 * model's lopdRequired then drives dietObserver: true requests today's diet, whose result reaches
 * settingsObserver, and false shows an incidence dialog whose dismissal finishes the activity.
 * Both observers are fields built with the fragment and tied to the view lifecycle in
 * onViewCreated.
 */
package com.zalnerix.diet.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.callbacks2.FragmentCallback
import app.ui.clicks.ClickDispatcher
import app.viewmodels.requestDietToday
import kotlinx.coroutines.launch
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.proyecto.elcomplex.tgcustom.R
import app.diet.BaseDietLopdBinding
import app.dialogs.DialogConfirmationDataSingleButton
import app.dialogs.DialogDismissListener
import app.dialogs.SingleButtonConfirmationDialogFragment
import extensions.textWithLink
import app.diet.viewmodel.DietLOPDViewModel
import app.diet.nav.DietLOPDFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodels.DietTodayViewModel
import com.zalnerix.common.entities.uimodel.diary.DietTodayData

class DietLOPDFragment : Fragment() {

    /**
     * Assigned in onCreateView, so any use before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BaseDietLopdBinding
    /**
     * Looked up from the root view in onViewCreated and used only by the accept click.
     */
    lateinit var navController: NavController

    /** The view model's lazy, as ClickDispatcher 10 reads it. */
    @JvmField val lopdViewModelLazy: Lazy<DietLOPDViewModel> = viewModel<DietLOPDViewModel>()
    private val lopdViewModel: DietLOPDViewModel by lopdViewModelLazy
    private val dietTodayViewModel: DietTodayViewModel by viewModel()

    /** The screen's arguments' lazy, as app.callbacks2.FragmentCallback 12 reads it. */
    @JvmField val navArgs: Lazy<DietLOPDFragmentArgs> = navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent; the returned root becomes the fragment's view and is added to
        // its container by the framework.
        binding = BaseDietLopdBinding.inflate(layoutInflater)

        // The primary and secondary custom colours become binding variables for the layout to
        // read.
        binding.color = getSettingsViewModel().settingsRepository.getCustomColors().getPrimary()
        binding.secondaryColor = getSettingsViewModel().settingsRepository.getCustomColors().getSecondary()

        return binding.root
    }

    /**
     * Removes the same observer instances registered in onViewCreated, because both are fragment
     * fields that outlive each view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        lopdViewModel.lopdRequired.removeObserver(dietObserver)
        getSettingsViewModel().dietToday.removeObserver(settingsObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        // Each new lopdRequired value runs dietObserver, for as long as this view lives.
        lopdViewModel.lopdRequired.observe(viewLifecycleOwner, dietObserver)
        getSettingsViewModel().dietToday.observe(viewLifecycleOwner, settingsObserver)
        // The description gets the message resource, the public consent URL from permissions and
        // the primary colour as the link colour.
        textWithLink(
            binding.descriptionText,
            R.string.txt_terms_conditions_message_diet,
            lopdViewModel.settingsRepository.permissions.publicLOPDDietUrl,
            getSettingsViewModel().settingsRepository.getCustomColors().getPrimary())
        binding.headerText.headerDoubleTextBinding.titleText.text =
            getString(R.string.txt_before_continue)
        binding.headerText.headerDoubleTextBinding.subtitleText.text =
            getString(R.string.txt_you_must_accept_lopd)

        // With incidences active the user goes on to the start screen; otherwise accepting sends
        // the consent (app.ui.clicks.ClickDispatcher 10), which lopdRequired answers.
        binding.button.setOnClickListener {
            // The navigation arguments are read lazily, on the first click.
            if (navArgs.value.incidencesActive) {
                navController.navigate(
                    DietLOPDFragmentDirections.actionDietLOPDFragmentToStartFragment()
                )
            } else {
                ClickDispatcher(10, this).onClick(it)
            }
        }
        // Closes the whole activity, not just this screen.
        binding.subtitleText.setOnClickListener {
            activity?.finish()
        }
        binding.toolbar.toolbarBinding.backButton.setOnClickListener {
            // Going through the dispatcher lets any registered back callbacks handle the press
            // before the default behaviour.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private val dietObserver = Observer<Boolean> { acc -> if (acc) {
        // the consent given, today's diet says where the member goes (settingsObserver)
        viewLifecycleOwner.lifecycleScope.launch { getSettingsViewModel().requestDietToday() }
    } else {
        // The incidence view model's description is the message, with the generic error text as
        // the fallback when it is null.
        showInfoDialog(
            getString(R.string.txt_lopd_incidence),
            lopdViewModel.incidenceRequired.value?.description
                ?: getString(R.string.txt_error_general_message)
        )}
    }

    /** Today's diet after the consent: the form, the day or the no-diet dialog (app.callbacks2.FragmentCallback 12). */
    @Suppress("UNCHECKED_CAST")
    private val settingsObserver = FragmentCallback(12, this) as Observer<DietTodayData>

    /**
     * Returns the Koin-provided DietTodayViewModel, which supplies both the colours and today's
     * diet.
     */
    fun getSettingsViewModel(): DietTodayViewModel {
        return dietTodayViewModel
    }

    fun showInfoDialog(title: String, message: String?) {
        // The only caller in this fragment always passes a non-null message because of its elvis
        // fallback.
        val checkedMessage = message!!
        val acceptText = getString(R.string.txt_ok)
        // Dismissing the dialog finishes the activity, so an incidence ends the flow.
        val dismissListener = object : DialogDismissListener{
            override fun onDismiss() {
                activity?.finish()
            }
        }
        val customColor = getSettingsViewModel().settingsRepository.getCustomColors().getPrimary()
        val dialogData = DialogConfirmationDataSingleButton(
            title, checkedMessage,
            acceptText, dismissListener, customColor)

        val dialog = SingleButtonConfirmationDialogFragment()
        dialog.dialogData = dialogData
        // Shown on the parent fragment manager under this tag.
        dialog.show(parentFragmentManager, "INFO_PERMISSION_DIALOG")
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
