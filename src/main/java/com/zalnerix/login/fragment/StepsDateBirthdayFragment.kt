/*
 * Birthday step of the sign-up flow: the user picks a date in a platform date picker, and the
 * fragment checks the resulting age before it enables the next button. Tapping the input opens the
 * picker with this fragment as its listener. onDateSet builds a timestamp string, derives the age
 * and shows the date in a pattern chosen per center. It then either flags an error or stores the
 * string in selectedDate. updateNextButtonState reads only selectedDate and runs at view setup and
 * after each accepted date.
 */
package com.zalnerix.login.fragment

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.proyecto.elcomplex.tgcustom.R
import androidx.databinding.DataBindingUtil
import app.binding.BaseSignUpBinding
import app.register.StepsDateBirthdayFragmentArgs
import app.ui.clicks.ClickDispatcher
import org.koin.android.ext.android.inject
import app.repository.SettingsRepository
import java.text.SimpleDateFormat
import extensions.getAgeSinceDate
import java.util.Calendar
import java.util.Date
import java.util.Locale

class StepsDateBirthdayFragment : Fragment(), DatePickerDialog.OnDateSetListener {
    private lateinit var binding: BaseSignUpBinding

    @JvmField
    val viewModel = navArgs<StepsDateBirthdayFragmentArgs>()

    @JvmField
    var selectedDate: String? = null

    lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_steps_date_birthday, container, false)

        binding.setColor(userLazy.value.customAppRepository.getPrimaryColor())
        binding.setLevel(userLazy.value.customAppRepository.getButtonTextColor())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)

        // The resource is parsed with toBoolean, so only "true" (any case) gives 3 steps. With 3
        // steps the progress is 2f/3*100 = 66.67, truncated to 66; with 2 steps it is 100.
        val allSteps = if (getString(R.string.complete_register).toBoolean()) 3 else 2

        // Birthday is step 2 of the sign-up flow
        binding.progressBar.setProgress((2f / allSteps * 100).toInt())

        binding.headerText.headerDoubleTextBinding.subtitleText
            .text = getString(R.string.txt_steps_sign_up, 2, allSteps)

        binding.headerText.headerDoubleTextBinding.titleText
            .text = getString(R.string.txt_date_of_birthday_question)

        binding.inputEditText.setOnClickListener { _ ->
            val newCalendar = Calendar.getInstance()
            DatePickerDialog(
                requireContext(),
                this,
                newCalendar[Calendar.YEAR],
                newCalendar[Calendar.MONTH],
                newCalendar[Calendar.DAY_OF_MONTH]
            ).also {
                // The picker opens on today's date, but maxDate is moved back five years, so later
                // dates cannot be chosen. apply changes newCalendar only after its fields were
                // read for the initial date.
                it.datePicker.maxDate =
                    newCalendar.apply { this.add(Calendar.YEAR, -5) }.timeInMillis
                it.show()
            }
        }

        // Next writes the birthday into the register data of the arguments and goes on to the
        // height step or the terms step (complete_register) with them (ClickDispatcher 18).
        binding.signUpButton.setOnClickListener(ClickDispatcher(18, this))

        // The !! throws if the layout has no iv_back view.
        view.findViewById<View>(R.id.iv_back)!!.setOnClickListener { navController.navigateUp() }

        binding.titleText.setOnClickListener {
            // Passes the fragment's own arguments bundle on unchanged, so nothing picked here is
            // written into it.
            navController.navigate(R.id.action_stepsDateBirthdayFragment_to_signUpTermsConditionsFragment, arguments)
        }

        // Runs on every view creation. Because selectedDate is a fragment field, a date accepted
        // before the view was recreated keeps the button enabled.
        updateNextButtonState()
    }

    private fun updateNextButtonState() {
        binding.signUpButton.isEnabled = selectedDate.isNullOrEmpty().not()
    }

    @JvmField
    val userLazy: Lazy<SettingsRepository> = inject()

    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Starts from now, so the current time of day ends up in the string. Only year, zero-based
        // month and day come from the picker.
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val dateString = sdf.format(calendar.time) ?: return

        // Parses the string back with the same pattern; the parsed Date only decides whether the
        // age is computed.
        val dateStringShowUser =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(dateString)

        val now = Date()
        // Age in whole calendar years, less one if this year's birthday has not yet come
        val years = if (dateStringShowUser != null) {
            now.getAgeSinceDate(dateString)
        } else {
            // If parsing yields null, years stays 0, and the check below rejects it as under five.
            DEFAULT_VALUE
        }

        // Example: 7 March 1990 shows as 03/07/1990 for imperial centers and as 07/03/1990
        // otherwise.
        val pattern =
            if (viewModel.value.centerToken.isImperialMetric) "MM/dd/yyyy" else "dd/MM/yyyy"
        SimpleDateFormat(pattern).format(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(dateString))
            .also {
                // The date is displayed even when the age check then rejects it.
                binding.inputEditText.setText(it)
            }

        // A rejected date leaves selectedDate and the button state as they were.
        if (years < 5) {
            // No pueden registrarse menos de 5 años
            binding.inputLayout.error = getString(R.string.txt_date_of_birthday_question_right)
        } else {
            binding.inputLayout.error = null
            selectedDate = dateString
            updateNextButtonState()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
