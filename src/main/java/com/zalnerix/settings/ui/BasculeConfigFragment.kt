/*
 * Edits the scale profile form. onViewCreated shows either the imperial height fields or the date
 * fields, depending on the unit setting, then asks the view model to load the saved config. Each
 * config emission reruns validationFormBascule, which enables the save button only when both
 * selected indices are in range. Each save result triggers a fresh load, so the form is
 * revalidated after every save. selectedUnitIndex and selectedHeightIndex are shared state, also
 * written from outside through gender and trainingTime. The height dialog, built from
 * HeightLimits, words the allowed range differently depending on usesInches.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig
import app.databinding2.BasculeSettingsBinding
import app.dialogs.ConfirmationDialogFragment
import app.dialogs.DialogObligationData as ObligationDialogData
import numbers.NumberFormatter
import app.gym.HeightLimits
import app.settings.screens.BasculeConfigFragmentArgs
import screens.BasculeListener
import app.settings.viewmodel.BasculeConfigViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

class BasculeConfigFragment : Fragment() {

    /**
     * Arguments are read lazily on the first access of args; a fragment without arguments makes
     * that access throw through ArgumentsProvider.
     */
    private val args: BasculeConfigFragmentArgs by NavArgsLazy(BasculeConfigFragmentArgs::class,
        ArgumentsProvider(this))
    /**
     * The view model is looked up in this fragment's own ViewModelStore and, when absent, built by
     * the Koin factory from ViewModelCreator, so it is created on first access and reused while
     * that store lives.
     */
    @OptIn(KoinInternalApi::class)
    val viewModel: BasculeConfigViewModel by createViewModelLazy(
        BasculeConfigViewModel::class,
        ViewModelStoreProvider(FragmentProvider(
            this)),
        factoryProducer = ViewModelCreator(FragmentProvider(this), getKoinScope(),
            BasculeConfigViewModel::class))

    lateinit var binding: BasculeSettingsBinding

    /**
     * -1 marks no selection; validationFormBascule treats it as invalid.
     */
    @JvmField
    var selectedUnitIndex = -1
    @JvmField
    var selectedHeightIndex = -1

    /** The gender (0 male, 1 female) and training frequency picked: selectedUnitIndex/selectedHeightIndex under
     *  the names callbacks2.CallbackDispatcher 23 writes (ViewClickListener 16 saves them as gender, level - 1). */
    var gender: Int
        get() = selectedUnitIndex
        set(value) { selectedUnitIndex = value }
    var trainingTime: Int
        get() = selectedHeightIndex
        set(value) { selectedHeightIndex = value }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Colours come from the customised app repository and are handed to the layout's
        // primaryValue and secondaryValue variables.
        binding = BasculeSettingsBinding.inflate(layoutInflater).apply {
            primaryValue = viewModel.settingsRepository.customAppRepository.getPrimaryColor()
            secondaryValue = viewModel.settingsRepository.customAppRepository.getButtonTextColor()
        }
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.config.removeObserver(configListener)
        viewModel.saveResult.removeObserver(heightListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.config.observe(viewLifecycleOwner, configListener)
        viewModel.saveResult.observe(viewLifecycleOwner, heightListener)
        val imperialUnit = viewModel.usesInches()
        var selectedLayout: View = binding.imperialHeightLayout
        var noSelectedLayout: View = binding.dateLayout

        // With inches, the initial references already make the imperial layout the shown one;
        // otherwise they are swapped so dateLayout is shown and the imperial layout hidden.
        if (imperialUnit) {
            selectedLayout.visibility = View.VISIBLE
            noSelectedLayout.visibility = View.GONE
        } else {
            selectedLayout = binding.dateLayout
            noSelectedLayout = binding.imperialHeightLayout
            selectedLayout.visibility = View.VISIBLE
            noSelectedLayout.visibility = View.GONE
        }
        binding.saveButton.setOnClickListener {
            showHeightDialog()
        }
        binding.toolbar.toolbarBinding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
        // Loading starts after both observers are attached, so the first config emission reaches
        // configListener.
        viewModel.getBasculeConfig()
    }

    private val configListener = Observer<BasculeConfig?> {
        validationFormBascule()
    }

    @JvmField
    val basculeListener = BasculeListener(this)

    /**
     * Any save result, whatever its value, reloads the config, which in turn revalidates the form
     * through configListener.
     */
    private val heightListener = Observer<Any?> {
        viewModel.getBasculeConfig()
    }

    fun validationFormBascule() {
        // Example: unit 1 and height 3 enable the button, while unit -1 (nothing picked) or height
        // 4 disables it.
        val validUnit = selectedUnitIndex in 0..1
        val validHeight = selectedHeightIndex in 0..3
        binding.saveButton.isEnabled = validUnit && validHeight
    }

    /** The save button's state for the values just loaded (callbacks2.CallbackDispatcher 23, after filling the form). */
    fun getStateInitial() = validationFormBascule()

    /**
     * The birthdate picker of the form (callbacks2.CallbackDispatcher 23): opens on [data]'s birthdate (yyyy-MM-dd),
     * or today when unreadable; the date picked is written in the centre's date pattern, which ViewClickListener 16
     * reads back when saving.
     */
    fun showBirthdatePicker(data: BasculeConfig) {
        val context = context ?: return
        val calendar = java.util.Calendar.getInstance()
        // An unparseable birthdate makes runCatching yield null, leaving the calendar on the
        // current date.
        runCatching { java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).parse(data.birthdate) }
            .getOrNull()?.let { calendar.time = it }
        // DatePickerDialog reports months zero-based, the same as Calendar.set, so the picked
        // month is passed through unchanged.
        android.app.DatePickerDialog(context, { _, year, month, day ->
            val picked = java.util.Calendar.getInstance().apply { set(year, month, day) }
            binding.dateInput.setText(
                java.text.SimpleDateFormat(viewModel.appConfig.getRegionalSettings().date).format(picked.time)
            )
            // Revalidated after writing the date so the save button follows the new form state.
            validationFormBascule()
        }, calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH),
            calendar.get(java.util.Calendar.DAY_OF_MONTH)).show()
    }

    /** The height limits' note, shown when the typed data is refused (ViewClickListener 16). */
    fun showInvalidDataError() = showHeightDialog()

    private fun showHeightDialog() {
        val title = getString(R.string.txt_bascule_height_title)
        val message = if (viewModel.usesInches()) {
            HeightLimits.run {
                // Each limit is converted to imperial, formatted to two decimals and any comma
                // separator turned into a dot. A value formatted as 5,11 therefore becomes 5.11
                // and splits into 5 and 11 for the whole and fractional placeholders.
                val maxInches =
                    NumberFormatter.format(NumberFormatter.toImperial(max),
                        2).replace(",", ".")
                val minInches =
                    NumberFormatter.format(
                        NumberFormatter.toImperial(min), 2).replace(",",
                        ".")
                getString(
                    R.string.txt_bascule_height_message_imperial,
                    minInches.split(".").get(0).toInt(),
                    minInches.split(".").get(1).toInt(),
                    maxInches.split(".").get(0).toInt(),
                    maxInches.split(".").get(1).toInt(),
                )
            }
        } else {
            // Without inches, HeightLimits' min and max go into the message as they are.
            HeightLimits.run {
                getString(
                    R.string.txt_bascule_height_message,
                    min,
                    max,
                )
            }
        }
        val okText = getString(R.string.btn_txt_accept)

        val dialogData = ObligationDialogData(
            title = title,
            message = message,
            acceptText = okText,
        )

        val primaryValue = viewModel.settingsRepository.customAppRepository.getPrimaryColor()
        // The dialog is tinted with the primary colour and shown on the child fragment manager
        // under a fixed tag.
        val dialog = ConfirmationDialogFragment()
        dialog.data = dialogData
        dialog.color = primaryValue

        dialog.show(childFragmentManager,
            "HEIGHT_DIALOG_OBLIGATION")
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
