/*
 * Shows a form for recording one weighing by hand: a date, a weight, and optional height, IMC, fat
 * percentage and muscle mass, in metric or imperial units as the view model reports. onCreateView
 * must run first, since it creates the binding and hands it the settings and regional labels.
 * onViewCreated then sets hints, fills in today's date and the stored height, and wires the date
 * picker, the weight watcher and the save button. validateAndSubmit checks every field against the
 * HeightLimits ranges, shows an error under each failing field, and only when all pass shows the
 * progress bar and calls saveData; the saveResult observer hides that bar again.
 */
package com.zalnerix.health.ui.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.proyecto.elcomplex.tgcustom.R
import databinding.ManualRegisterWeightBinding
import app.gym.HeightLimits
import androidx.navigation.NavController
import androidx.navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import parsers.InputParsers
import numbers.NumberFormatter
import app.health.weight.ManualRegisterWeightViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Fragment whose state lives in its binding fields; the view model supplies settings, the unit
 * system and the save call.
 */
class ManualRegisterWeightFragment : Fragment() {
    /**
     * Injected through Koin; every read of settings, isImperial, saveData and saveResult goes
     * through this instance.
     */
    val viewModel: ManualRegisterWeightViewModel by viewModel()
    private lateinit var navController: NavController
    /**
     * Assigned in onCreateView; any read before then throws UninitializedPropertyAccessException,
     * so the listeners below rely on the view already existing.
     */
    lateinit var binding: ManualRegisterWeightBinding

    /**
     * The emitted value is ignored, so any emission of saveResult, success or failure, just hides
     * the progress bar shown on submit.
     */
    private val stateObserver = Observer<Any?> {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Runs when a day is picked. A fresh Calendar keeps the current time of day and takes the
     * picked year, month and day, then the regional pattern prints it into the date field. Both
     * sides use zero-based months, so picking March passes 2 straight through.
     */
    @JvmField val callbacks = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        val myCalendar = Calendar.getInstance()
        myCalendar.set(Calendar.YEAR, year)
        myCalendar.set(Calendar.MONTH, monthOfYear)
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        updateSubmitButton()
        val validFormatOfDate = viewModel.settingsRepository.getRegionalSettings().date
        // Built without a locale or time zone, so it formats in the device defaults, the same zone
        // the Calendar above was filled in.
        val dateFormat = SimpleDateFormat(validFormatOfDate)
        binding.etHealthDateInformation.setText(dateFormat.format(myCalendar.time))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The binding is created here so onViewCreated and every listener can read it later.
        binding = ManualRegisterWeightBinding.inflate(layoutInflater)
        // Data-binding variables read by the layout for its settings and labels.
        binding.settings = viewModel.settingsRepository.getSettings()
        binding.labels = viewModel.settingsRepository.getRegionalSettings()
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.saveResult.removeObserver(stateObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)

        binding.toolbar.getToolbarBinding().backButton.setOnClickListener {
            navController.navigateUp()
        }

        // The trailing asterisk marks the date as required, matching the legend built further
        // down, which puts the asterisk first.
        val registerDate = String.format("%s %s", getString(R.string.txt_register_date), "*")
        binding.tilHealthDate.hint = registerDate

        // Imperial shows the feet and inches pair; metric shows the single field with the
        // centimeters text in its hint. Only the visible set is later read by validation.
        if (viewModel.isImperial()) {
            binding.tilHeightInternacional.visibility = View.GONE
            binding.layoutHeightImperial.visibility = View.VISIBLE
        } else {
            binding.tilHeightInternacional.visibility = View.VISIBLE
            binding.tilHeightInternacional.hint = getString(
                R.string.txt_height_unit_label,
                viewModel.settingsRepository.getRegionalSettings().centimetersText,
            )
            binding.layoutHeightImperial.visibility = View.GONE
        }

        val weightLabel = getString(
            R.string.txt_weight_unit_label,
            viewModel.settingsRepository.getRegionalSettings().kilogramsText,
        )
        // Weight is required, so it gets the asterisk; the muscle mass hint below gets none
        // because that field may stay empty.
        binding.tilHealthWeight.hint = String.format("%s %s", weightLabel, "*")

        val muscleMassLabelPercentage = getString(
            R.string.txt_muscle_mass_label_percentage,
            viewModel.settingsRepository.getRegionalSettings().kilogramsText,
        )
        binding.tilHealthMuscleMass.hint = muscleMassLabelPercentage

        val requiredFields = String.format("%s %s", "*", getString(R.string.txt_required_fields))
        binding.tvRequiredFields.text = requiredFields

        // Today's date is formatted in the center's IANA time zone, so near midnight the prefilled
        // day follows the center, not the device. With the device at 23:30 in UTC and the center
        // at UTC+2, the field shows the next day.
        val formatJsonOptions = viewModel.settingsRepository.getRegionalSettings().date
        val gmtTimeZone = viewModel.settingsRepository.getCenterSettings().timeZoneByIana
        val simpleDateFormat = SimpleDateFormat(formatJsonOptions, Locale.getDefault())
        simpleDateFormat.timeZone = gmtTimeZone
        val todayDate = simpleDateFormat.format(Calendar.getInstance().time)
        binding.etHealthDateInformation.setText(todayDate)

        // The picker always opens on the device's current day, not on the date already in the
        // field, and its title is blanked.
        binding.etHealthDateInformation.setOnClickListener {
            val myCalendar = Calendar.getInstance()
            val mDatePickerDialog = DatePickerDialog(
                requireContext(),
                callbacks,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH),
            )
            mDatePickerDialog.setTitle("")
            mDatePickerDialog.show()
        }

        // Only weight edits re-check the button while typing; date changes reach
        // updateSubmitButton through callbacks.
        binding.etHealthWeightInformation.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateSubmitButton()
            }
        })

        // Prefill the height fields with the stored height
        if (viewModel.settingsRepository.getPersonalData().measurements.height > 0.0) {
            // A stored height of zero or below leaves the height fields empty, which validation
            // treats as valid.
            if (viewModel.isImperial()) {
                // The stored height is rounded to a whole number before toImperial, and the result
                // is printed with two decimals so the inches always fill both decimal places.
                val heightText = NumberFormatter.format(
                    NumberFormatter.toImperial(Math.round(viewModel.settingsRepository.getPersonalData().measurements.height).toInt()),
                    2,
                )
                // Splits the feet.inches value (180 cm is 5.11, 5 ft 11 in) on whichever decimal
                // separator the formatter used, so the prefill works for both "." and "," locales.
                val separator = if (heightText.contains(".")) {
                    "."
                } else if (heightText.contains(",")) {
                    ","
                } else {
                    ""
                }
                // With no separator found, neither feet nor inches is filled.
                if (separator.isNotEmpty()) {
                    binding.etHealthHeightFeetInformation.setText(
                        heightText.split(separator)[0].toInt().toString(),
                    )
                    // The second field gets the inches, the two decimals: 5.11 fills feet with 5
                    // and inches with 11, and 6.00 fills inches with 0.
                    binding.etHealthHeightInchesInformation.setText(
                        heightText.split(separator)[1].toInt().toString(),
                    )
                }
            } else {
                // Metric prefill keeps two decimals: a stored 175.456 is shown as 175.46.
                val heightText = NumberFormatter.format(
                    NumberFormatter.round(viewModel.settingsRepository.getPersonalData().measurements.height, 2),
                )
                binding.etHeightInternacionalInformation.setText(heightText)
            }
        }

        binding.btnSave.setOnClickListener { validateAndSubmit() }

        // Tied to viewLifecycleOwner, so the observer is detached with the view; onDestroyView
        // also removes it.
        viewModel.saveResult.observe(viewLifecycleOwner, stateObserver)
    }

    /**
     * Only checks that the date and weight fields hold text. Whether the values are in range is
     * decided in validateAndSubmit when the button is pressed.
     */
    private fun updateSubmitButton() {
        val isDateFilled = binding.etHealthDateInformation.text.toString().isNotEmpty()
        val isWeightFilled = binding.etHealthWeightInformation.text.toString().isNotEmpty()

        // Validación para habilitar el botón
        val isValid = isDateFilled && isWeightFilled

        binding.btnSave.isEnabled = isValid
    }

    /**
     * Runs each check in turn with no early return, so every field's error is set or cleared on
     * each press. Submission happens only at the end.
     */
    fun validateAndSubmit() {
        val dateField = binding.tilHealthDate
        val dateString = binding.etHealthDateInformation.text.toString()
        val formatJsonOptions = viewModel.settingsRepository.getRegionalSettings().date
        val simpleDateFormat = SimpleDateFormat(formatJsonOptions, Locale.getDefault())
        simpleDateFormat.timeZone = viewModel.settingsRepository.getCenterSettings().timeZoneByIana

        // Both dates go through the same formatter, so today's time of day is dropped. With a
        // day-only pattern, today at 15:00 parses back to midnight, and picking today gives equal
        // values, not a future date. A date that fails to parse counts as not future.
        val isFuture = try {
            val selectedDate = simpleDateFormat.parse(dateString).time
            val todayDate = simpleDateFormat.parse(simpleDateFormat.format(Calendar.getInstance().time)).time
            selectedDate > todayDate
        } catch (exception: Exception) {
            false
        }

        val showErrorDate = if (isFuture) getString(R.string.txt_date_registry_error) else null
        dateField.error = showErrorDate

        val weightField = binding.etHealthWeightInformation
        // The value parsed with the unit flag is checked against HeightLimits.weight in both unit
        // systems.
        val weightValue = InputParsers.parseWeight(weightField, viewModel.isImperial())
        val isWeightValid = HeightLimits.weight.contains(weightValue)

        // The error text shows the allowed range. In imperial both limits go through
        // kilogramsToPounds; the lower one is raised by 0.01 before rounding to two decimals, so
        // the shown minimum sits just above the converted bound, and the upper one is rounded to
        // one decimal. In metric both limits are rounded to one decimal.
        val showErrorWeight = if (isWeightValid) null
        else {
            getString(
                R.string.txt_incorrect_value,
                if (viewModel.isImperial())
                    NumberFormatter.format(
                        NumberFormatter.round(
                            NumberFormatter.kilogramsToPounds(HeightLimits.weight.start) + 0.01,
                            2,
                        ),
                    )
                else
                    NumberFormatter.format(NumberFormatter.roundDecimals(1, HeightLimits.weight.start)),
                if (viewModel.isImperial())
                    NumberFormatter.format(
                        NumberFormatter.round(
                            NumberFormatter.kilogramsToPounds(HeightLimits.weight.endInclusive),
                            1,
                        ),
                    )
                else NumberFormatter.format(NumberFormatter.roundDecimals(1, HeightLimits.weight.endInclusive)),
            )
        }
        binding.tilHealthWeight.error = showErrorWeight

        val feetField = binding.etHealthHeightFeetInformation
        val inchesField = binding.etHealthHeightInchesInformation
        val heightField = binding.etHeightInternacionalInformation
        // Height is optional. In imperial it counts as empty only when both feet and inches are
        // empty, so filling just one of them still runs the parse and range check.
        val isEmptyHeightFields = if (viewModel.isImperial()) {
            inchesField.length() == 0 && feetField.length() == 0
        } else {
            heightField.length() == 0
        }
        val isHeightValid = if (!isEmptyHeightFields) {
            if (viewModel.isImperial()) {
                InputParsers.parseImperialHeight(
                    feetField,
                    inchesField,
                ) in HeightLimits.height
            } else {
                InputParsers.parseHeight(heightField) in HeightLimits.height
            }
        } else true

        val heightInternacionalLayout = binding.tilHeightInternacional
        val heightInchesLayout = binding.tilHealthHeightInches
        // A valid or empty height clears the errors on all three height layouts. An invalid
        // imperial height sets its message only on the inches layout, and an invalid metric height
        // shows the first and last values of HeightLimits.height.
        if (isHeightValid) {
            binding.tilHealthHeightFeet.error = null
            heightInchesLayout.error = null
            heightInternacionalLayout.error = null
        } else {
            if (viewModel.isImperial()) {
                heightInchesLayout.error = getString(R.string.txt_are_you_sure_height)
            } else {
                heightInternacionalLayout.error = getString(
                    R.string.txt_incorrect_value,
                    "${HeightLimits.height.first}",
                    "${HeightLimits.height.last}",
                )
            }
        }

        val imcField = binding.etHealthImcInformation
        // An empty IMC is valid; otherwise the parsed decimal must lie in HeightLimits.imc.
        val isImcValid = if (imcField.length() == 0) true
        else HeightLimits.imc.contains(InputParsers.parseDecimal(imcField))
        val showImcErrorMessage =
            if (isImcValid) null
            else {
                getString(
                    R.string.txt_incorrect_value,
                    NumberFormatter.format(NumberFormatter.roundDecimals(1, HeightLimits.imc.start)),
                    NumberFormatter.format(NumberFormatter.roundDecimals(1, HeightLimits.imc.endInclusive)),
                )
            }
        binding.tilHealthImc.error = showImcErrorMessage

        val fatPercentageField = binding.etHealthPercentageGreaseInformation
        // Same rule as IMC: empty passes, any text is parsed and checked against
        // HeightLimits.fatPercentage.
        val isFatPercentageValid = if (fatPercentageField.length() == 0) true
        else HeightLimits.fatPercentage.contains(InputParsers.parseDecimal(fatPercentageField))
        val showFatPercentageErrorMessage = if (isFatPercentageValid) null else getString(
            R.string.txt_incorrect_value,
            NumberFormatter.format(NumberFormatter.roundDecimals(1, HeightLimits.fatPercentage.start)),
            NumberFormatter.format(NumberFormatter.roundDecimals(1, HeightLimits.fatPercentage.endInclusive)),
        )
        binding.tilHealthPercentageGrease.error = showFatPercentageErrorMessage

        val muscleMassField = binding.etHealthMuscleMassInformation
        // Muscle mass is parsed with the unit flag like weight, and its error text uses the same
        // pound conversion and 0.01 raise on the lower limit.
        val isMuscleMassValid = if (muscleMassField.length() == 0) true
        else HeightLimits.muscleMass.contains(InputParsers.parseWeight(
                muscleMassField,
                viewModel.isImperial(),
            ),
        )
        val showMuscleMassLabelErrorMessage =
            if (isMuscleMassValid) null else getString(
                R.string.txt_incorrect_value,
                if (viewModel.isImperial())
                    NumberFormatter.format(
                        NumberFormatter.round(
                            NumberFormatter.kilogramsToPounds(HeightLimits.muscleMass.start) + 0.01,
                            2,
                        ),
                    )
                else NumberFormatter.format(NumberFormatter.roundDecimals(1, HeightLimits.muscleMass.start)),
                if (viewModel.isImperial()) {
                    NumberFormatter.format(
                        NumberFormatter.round(
                            NumberFormatter.kilogramsToPounds(HeightLimits.muscleMass.endInclusive),
                            1,
                        ),
                    )
                } else NumberFormatter.format(NumberFormatter.roundDecimals(1, HeightLimits.muscleMass.endInclusive)),
            )
        binding.tilHealthMuscleMass.error = showMuscleMassLabelErrorMessage

        // All six flags must hold; otherwise nothing is sent, and the error texts set above stay
        // on screen.
        if (!isFuture && isWeightValid && isHeightValid && isImcValid && isFatPercentageValid && isMuscleMassValid) {
            // Shown before saving and hidden again only when saveResult emits and stateObserver
            // runs.
            binding.progressBar.visibility = View.VISIBLE
            val viewModelWrapper = viewModel
            val date = binding.etHealthDateInformation.text.toString()
            val fromPattern = viewModel.settingsRepository.getRegionalSettings().date
            val toPattern = "yyyy-MM-dd"
            // The displayed date is converted from the user's configured pattern to the yyyy-MM-dd
            // form passed to saveData.
            val inputDate = SimpleDateFormat(fromPattern).parse(date)
            // Without a locale or time zone argument, both formatters use the device defaults, so
            // the day is carried over unchanged.
            val dateFormat = SimpleDateFormat(toPattern)
            val formatDate = dateFormat.format(inputDate)
            // Height, weight and the optional values are parsed again from the fields rather than
            // reused from the validation above.
            val height = if (viewModel.isImperial()) {
                InputParsers.parseImperialHeight(
                    binding.etHealthHeightFeetInformation,
                    binding.etHealthHeightInchesInformation,
                )
            } else InputParsers.parseHeight(binding.etHeightInternacionalInformation)
            val weight = InputParsers.parseWeight(binding.etHealthWeightInformation, viewModel.isImperial())
            val imc = InputParsers.parseDecimal(binding.etHealthImcInformation)
            val fatPercentage =
                InputParsers.parseDecimal(binding.etHealthPercentageGreaseInformation)
            val muscleWeight = InputParsers.parseWeight(
                binding.etHealthMuscleMassInformation,
                viewModel.isImperial(),
            )

            // The weighing sent has no IMC (ManualRegisterWeightData holds none) and no water
            // percentage (the form asks for none).
            viewModelWrapper.saveData(
                birthdate = formatDate,
                weight = weight,
                height = height,
                bodyFat = fatPercentage,
                muscleMass = muscleWeight,
                water = 0.0,
            )
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
