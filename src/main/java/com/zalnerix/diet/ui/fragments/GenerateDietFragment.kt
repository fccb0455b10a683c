/*
 * Drives a form that gathers the inputs for a diet-generation request. Dropdown choices are held
 * as zero-based indices, with -1 meaning unset. Activity level, fitness goal and workout schedule
 * come one-based from settings, so they are shifted down by one on load and back up by one in the
 * request. Text watchers rerun validateForm, which parses and range-checks weight and height,
 * caches them in fields and enables submit only when all checks pass. The regional unit text
 * chooses between one metric height field and separate feet and inches fields, and validateForm
 * repeats that test.
 */
package com.zalnerix.diet.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.callbacks2.CallbackDispatcher
import app.callbacks2.FragmentCallback
import app.ui.calendar.DateSetListener
import app.ui.clicks.ClickDispatcher
import app.ui.clicks.ViewClickDispatcher
import app.ui.listeners.ClickAction
import app.ui.pickers.BirthdateClickListener
import app.messaging.DispatchingClickListener
import app.diet.BaseDietFormBinding
import app.diet.nav.ActivityLevelSelectedListener
import app.diet.nav.FitnessGoalSelectedListener
import app.diet.nav.GenderSelectedListener
import app.diet.nav.WorkoutScheduleSelectedListener
import app.diet.viewmodel.GenerateDietViewModel
import parsers.InputParsers.parseImperialHeight
import parsers.InputParsers.parseHeight as parseMetricHeight
import parsers.InputParsers.parseWeight
import numbers.NumberFormatter.centimetersToFeet as cmToFeet
import numbers.NumberFormatter.format as formatNumber
import numbers.NumberFormatter.round as roundDecimals
import app.gym.HeightLimits as BodyLimits
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.diet.GenerateDiet
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class GenerateDietFragment : Fragment() {

    /**
     * Assigned in onCreateView; onViewCreated and validateForm read it throughout, so neither may
     * run before inflation.
     */
    lateinit var binding: BaseDietFormBinding
    /**
     * Zero-based index into the two gender texts; any value outside 0..1 keeps submit disabled.
     */
    var gender = -1
    /**
     * Last height produced by the metric or imperial parser in validateForm; requestDietGeneration
     * sends this cached value.
     */
    var height = 0
    /**
     * Assigned in validateForm before its range check, so it can hold an out-of-range value while
     * submit is disabled; the same holds for height.
     */
    var weight = 0.0
    /**
     * Zero-based index into the four training-frequency texts, one less than the stored activity
     * level; valid range 0..3.
     */
    var activityLevel = -1
    /**
     * Zero-based index into the two goal texts, one less than the stored fitness goal.
     */
    var fitnessGoal = -1
    /**
     * Zero-based index into the morning and afternoon texts, one less than the stored workout
     * schedule.
     */
    var workoutSchedule = -1
    /**
     * Assigned in onViewCreated; dismiss throws an uninitialized-property error if called before
     * that.
     */
    lateinit var viewHolder: NavController
    /** Closes the form (the failed generation's try-again button). */
    fun dismiss() { viewHolder.navigateUp() }

    /**
     * Resolved lazily through Koin on first access, which happens in onCreateView when the colors
     * are read.
     */
    val viewModel: GenerateDietViewModel by viewModel()

    val resultObserver = CallbackDispatcher(
        10,
        this@GenerateDietFragment
    )

    /**
     * Shared by the birthdate, weight and height inputs. Only afterTextChanged acts, and
     * programmatic setText calls trigger it too.
     */
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            validateForm()
        }
    }

    val clickListener = DateSetListener(
        1,
        this@GenerateDietFragment
    )

    val stateObserver = FragmentCallback(
        13,
        this@GenerateDietFragment
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be assigned here, before onViewCreated reads it.
        binding = BaseDietFormBinding.inflate(layoutInflater)
        binding.setColor(viewModel.settingsRepository.colors.getPrimary())
        binding.setSecondaryColor(viewModel.settingsRepository.colors.getSecondary())
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.generationState.removeObserver(resultObserver)
        viewModel.currentWeightData.removeObserver(stateObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewHolder = Navigation.findNavController(view)
        binding.headerText.getHeaderDoubleTextBinding().subtitleText.text = getString(R.string.txt_starts_label)
        binding.headerText.getHeaderDoubleTextBinding().titleText.text = getString(R.string.txt_configure_your_diet)
        // A view keeps one click listener, so this one is replaced by the listener set on the same
        // back button at the end of this method.
        binding.toolbar.toolbarBinding.backButton.setOnClickListener(ClickDispatcher(11, this))
        // Observers are attached with the view lifecycle owner and removed again in onDestroyView, so a
        // recreated view does not receive each update twice.
        viewModel.generationState.observe(viewLifecycleOwner, resultObserver)
        viewModel.currentWeightData.observe(viewLifecycleOwner, stateObserver)
        // Shown before the last weight data is requested; nothing in this method hides it again.
        binding.loadingContainer.visibility = View.VISIBLE
        viewModel.requestLastWeightData()

        val genders = arrayListOf(
            getString(R.string.txt_male_gender),
            getString(R.string.txt_female_gender)
        )

        // Gender is read as stored, with no offset, unlike the three one-based values below; only
        // 0 or 1 prefill the dropdown.
        gender = viewModel.settingsRepository.getPersonalData().gender
        if (gender in 0..1) {
            binding.genderDropdown.setText(genders[gender])
        }
        val gendersAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            genders
        )

        binding.genderDropdown.setAdapter(gendersAdapter)
        binding.genderDropdown.setOnItemClickListener(GenderSelectedListener(this))
        val birthdate = viewModel.settingsRepository.getPersonalData().birthdate
        val format = viewModel.settingsRepository.getRegionalSettings().date
        // The stored birthdate is parsed as yyyy-MM-dd and redisplayed in the regional pattern,
        // e.g. 1990-05-20 becomes 20/05/1990 with dd/MM/yyyy. This runs before the text watcher is
        // attached, so it does not trigger validateForm.
        binding.nameInput.setText(SimpleDateFormat(format).format(SimpleDateFormat("yyyy-MM-dd").parse(birthdate)))

        val birthdateText = binding.nameInput.text.toString()
        val dateFormat = SimpleDateFormat(viewModel.settingsRepository.getRegionalSettings().date, Locale.getDefault())
        // Today is formatted and reparsed with the same pattern to drop the time of day, so a
        // birthdate of today or later shows the error.
        if (
            dateFormat.parse(birthdateText).time >=
            dateFormat.parse(dateFormat.format(Calendar.getInstance().time)).time
        ) {
            binding.nameLayout.error = getString(R.string.txt_date_of_birthday_question_right)
        } else {
            binding.nameLayout.error = null
            binding.nameLayout.isErrorEnabled = false
        }

        binding.nameInput.addTextChangedListener(textWatcher)
        binding.nameInput.setOnClickListener(BirthdateClickListener(5, this, birthdate))

        // The flag is true when the unit text is anything other than "cm", so it selects the
        // feet/inches layout; the same test picks imperial parsing for weight and
        // height in validateForm.
        val isImperial = viewModel.settingsRepository.getRegionalSettings().centimetersText != "cm"
        val personalData = viewModel.settingsRepository.getPersonalData()

        if (isImperial) {
            binding.formContainer.visibility = View.VISIBLE
            binding.emailLayout.visibility = View.GONE
            // These watchers are attached before the fields are prefilled, so each setText below
            // reruns validateForm. At that point activityLevel and the other indices may still be
            // -1, and it then returns at its first check.
            binding.surnameInput.addTextChangedListener(textWatcher)
            binding.emailInput.addTextChangedListener(textWatcher)
            // The value passed through cmToFeet is the height; the formatted string is
            // split at its decimal separator so the integer part fills feet and the fractional
            // part, converted to inches, fills inches.
            val heightInFeet = formatNumber(roundDecimals(cmToFeet(personalData.measurements.height), 2))

            // Feet and inches are split at the decimal separator
            val heightDivider = if (heightInFeet.contains(".")) {
                "."
            } else if (heightInFeet.contains(",")) {
                ","
            } else {
                ""
            }
            // With no separator the number is whole and neither field is prefilled. A fractional
            // part that cannot be parsed leaves the inches field empty while feet stays filled.
            if (heightDivider.isNotEmpty()) {
                // Example: if the formatted value is "5.91", feet becomes 5 and inches
                // Math.round(0.91 * 12) = Math.round(10.92) = 11; "5.5" gives 0.5 * 12 = 6 inches.
                val heightParts = heightInFeet.split(heightDivider)
                binding.surnameInput.setText(heightParts[0].toInt().toString())
                try {
                    binding.emailInput.setText(Math.round(("0." + heightParts[1]).toDouble() * 12).toString())
                } catch (ex: Exception) {
                    // ignored
                }
            }
        } else {
            // The metric hint is the height label followed by the unit text.
            binding.emailLayout.hint = String.format(
                "%s %s",
                getString(R.string.txt_height),
                viewModel.settingsRepository.getRegionalSettings().centimetersText
            )
            // Metric mode shows emailLayout and hides formContainer, the reverse of the imperial
            // branch; validateForm reports metric height errors on emailLayout.
            binding.emailLayout.visibility = View.VISIBLE
            binding.formContainer.visibility = View.GONE
            binding.phoneInput.addTextChangedListener(textWatcher)
            // Only a positive stored height is prefilled; zero leaves the field empty, so submit
            // stays disabled until a height is typed.
            if (personalData.measurements.height > 0.0) {
                binding.phoneInput.setText(
                    formatNumber(roundDecimals(personalData.measurements.height, 2))
                )
            }
        }

        val frequencies = arrayListOf(
            getString(R.string.txt_answers_training_frecuency_1),
            getString(R.string.txt_answers_training_frecuency_2),
            getString(R.string.txt_answers_training_frecuency_3),
            getString(R.string.txt_answers_training_frecuency_4)
        )

        // Stored values are one-based, e.g. a stored 2 becomes index 1, the second frequency text.
        // A stored 0 gives -1, which leaves the dropdown blank.
        activityLevel = viewModel.settingsRepository.getPersonalData().activityLevel - 1

        if (activityLevel in 0..3) {
            binding.countryDropdown.setText(frequencies[activityLevel])
        }

        val mapper = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line, frequencies
        )
        binding.countryDropdown.setAdapter(mapper)
        binding.countryDropdown.setOnItemClickListener(ActivityLevelSelectedListener(this))

        val fitnessGoalTexts = arrayListOf(
            getString(R.string.txt_lose_fat),
            getString(R.string.txt_gain_muscle)
        )

        // Same one-based shift; only a stored 1 or 2 prefills a goal.
        fitnessGoal = viewModel.settingsRepository.getPersonalData().fitnessGoal - 1
        if (fitnessGoal in 0..1) {
            binding.provinceDropdown.setText(fitnessGoalTexts[fitnessGoal])
        }
        val goalsAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line, fitnessGoalTexts
        )
        binding.provinceDropdown.setAdapter(goalsAdapter)

        binding.provinceDropdown.setOnItemClickListener(FitnessGoalSelectedListener(this))

        val trainingTimeTexts = arrayListOf(
            getString(R.string.txt_in_the_morning),
            getString(R.string.txt_afternoon)
        )

        workoutSchedule = viewModel.settingsRepository.getPersonalData().workoutSchedule - 1
        if (workoutSchedule in 0..1) {
            binding.cityDropdown.setText(trainingTimeTexts[workoutSchedule])
        }
        val trTimesAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line, trainingTimeTexts
        )
        binding.cityDropdown.setAdapter(trTimesAdapter)

        binding.cityDropdown.setOnItemClickListener(WorkoutScheduleSelectedListener(this))

        // birthdateInput is the weight field, since validateForm passes it to parseWeight. Its
        // watcher is attached after all indices are loaded.
        binding.birthdateInput.addTextChangedListener(textWatcher)
        binding.submitButton.setOnClickListener(
            ViewClickDispatcher(
                10,
                this
            )
        )
        binding.titleText.setOnClickListener(ClickAction(8, this))

        binding.toolbar.toolbarBinding.backButton.setOnClickListener(
            DispatchingClickListener(
                8,
                this
            )
        )
    }

    /**
     * Checks run in a fixed order and stop at the first failure, disabling submit: dropdown
     * indices, a non-empty birthdate, weight, then height. When an earlier check fails, errors on
     * later fields stay as they were. Only a full pass enables submit.
     */
    fun validateForm() {
        if (gender !in 0..1 || activityLevel !in 0..3 || fitnessGoal !in 0..1 || workoutSchedule !in 0..1) {
            disableSubmitButton()
            return
        }
        if (binding.nameInput.text.isNullOrEmpty()) {
            disableSubmitButton()
            return
        }
        weight = if (binding.birthdateInput.text.isNullOrEmpty()) {
            disableSubmitButton()
            return
        } else {
            // The flag is the same unit-text test used in onViewCreated, so weight parsing follows
            // the same unit choice as the height layout.
            parseWeight(binding.birthdateInput, viewModel.settingsRepository.getRegionalSettings().centimetersText != "cm")
        }

        // BodyLimits.weight is a range; a parsed value outside it marks birthdateLayout with an
        // error.
        if (weight !in BodyLimits.weight) {
            binding.birthdateLayout.error = getString(R.string.txt_correct_weight_error)
            disableSubmitButton()
            return
        } else {
            binding.birthdateLayout.error = null
            binding.birthdateLayout.isErrorEnabled = false
        }
        if (viewModel.settingsRepository.getRegionalSettings().centimetersText != "cm") {
            // It stops here only when both feet and inches are empty; one filled field is enough
            // to reach parseImperialHeight.
            if (binding.surnameInput.text.isNullOrEmpty() &&
                binding.emailInput.text.isNullOrEmpty()
            ) {
                disableSubmitButton()
                return
            }
            height = parseImperialHeight(
                binding.surnameInput,
                binding.emailInput
            )

            // Imperial height errors go on phoneLayout, while metric ones go on emailLayout below.
            if (height !in BodyLimits.height) {
                binding.phoneLayout.error = getString(R.string.txt_correct_height_error)
                disableSubmitButton()
                return
            } else {
                binding.phoneLayout.error = null
                binding.phoneLayout.isErrorEnabled = false
            }
        } else {
            if (binding.phoneInput.text.isNullOrEmpty()) {
                disableSubmitButton()
                return
            }
            height = parseMetricHeight(binding.phoneInput)

            if (height !in BodyLimits.height) {
                binding.emailLayout.error = getString(R.string.txt_correct_height_error)
                disableSubmitButton()
                return
            } else {
                binding.emailLayout.error = null
                binding.emailLayout.isErrorEnabled = false
            }
        }

        // Reached only when every check above has passed.
        binding.submitButton.isEnabled = true
    }

    fun disableSubmitButton() {
        binding.submitButton.isEnabled = false
    }

    /**
     * Builds the request from the cached fields rather than rereading the inputs, so it relies on
     * height and weight stored by validateForm. The birthdate is sent as displayed, in the
     * regional pattern rather than yyyy-MM-dd. The three indices are shifted back up by one, and
     * gender is sent unchanged.
     */
    fun requestDietGeneration() {
        binding.loadingContainer.visibility = View.VISIBLE
        val genReq = GenerateDiet(
            gender = gender,
            birthdate = binding.nameInput.text.toString(),
            height = height,
            weight = weight,
            activityLevel = activityLevel + 1,
            fitnessGoal = fitnessGoal + 1,
            workoutSchedule = workoutSchedule + 1
        )

        viewModel.generateDiet(genReq)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
