/*
 * Collects the sign-up height on step 3 of 3 and passes it to the next step. The incoming
 * navigation args set the mode. When centerInfo.isImperialMetric is true, the feet and inches
 * fields are shown; otherwise one field with a "cm" suffix is shown. One shared text watcher
 * enables the confirm button once the visible fields are filled. The confirm click checks the text
 * and then either flags an error or navigates on with the args and the composed height string.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.FormBaseBinding
import com.proyecto.elcomplex.tgcustom.R
import customapp.CustomAppRepository
import org.koin.android.ext.android.inject
import register.StepsHeightFragmentArgs
import register.StepsHeightFragmentDirections

class StepsHeightFragment : Fragment() {

    private val args: StepsHeightFragmentArgs by navArgs()

    /** The arguments, as the dispatchers read them (ViewClickDispatcher 16). */
    fun getViewModel(): StepsHeightFragmentArgs = args
    /**
     * One instance is attached to all three inputs, so an edit in any field re-checks the whole
     * form for the current mode.
     */
    private val heightTextWatcher: HeightTextWatcher = HeightTextWatcher()
    lateinit var binding: FormBaseBinding
    lateinit var navController: NavController

    /**
     * Koin resolves this on first access to value, which happens in onCreateView when the colors
     * are bound.
     */
    @JvmField
    val dependency: Lazy<CustomAppRepository> = inject()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FormBaseBinding.inflate(layoutInflater, container, false)
        binding.setColorValue(dependency.value.getPrimaryColor())
        binding.setSizeValue(dependency.value.getButtonTextColor())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.header.headerDoubleTextBinding.subtitleText.text =
            getString(R.string.txt_steps_sign_up, 3, 3)
        binding.header.headerDoubleTextBinding.titleText.text =
            getString(R.string.txt_much_you_measurements_question)
        // Only one input group is visible at a time; the other is GONE, so it takes no space.
        if (args.centerInfo.isImperialMetric) {
            binding.heightContainer.visibility = View.VISIBLE
            binding.heightSignUpLayout.visibility = View.GONE
        } else {
            binding.heightSignUpLayout.visibility = View.VISIBLE
            binding.heightContainer.visibility = View.GONE
        }
        val unitMeasure: String = if (args.centerInfo.isImperialMetric) {
            "in"
        } else {
            "cm"
        }
        binding.heightSignUpLayout.suffixText = unitMeasure
        binding.heightSignUpInput.addTextChangedListener(heightTextWatcher)
        binding.heightInchesInput.addTextChangedListener(heightTextWatcher)
        binding.heightFeetInput.addTextChangedListener(heightTextWatcher)
        binding.confirmButton.setOnClickListener {
            // In imperial mode the height is invalid if either the feet text or the inches text
            // fails the check.
            val heightInvalid = if (args.centerInfo.isImperialMetric) {
                hasInvalidHeightText(binding.heightFeetInput.text.toString()) ||
                    hasInvalidHeightText(binding.heightInchesInput.text.toString())
            } else {
                hasInvalidHeightText(binding.heightSignUpInput.text.toString())
            }
            if (heightInvalid) {
                showHeightError()
            } else {
                // The whole incoming args object is passed to the next destination along with the
                // height string.
                navController.navigate(
                    StepsHeightFragmentDirections.createNextStep(args, getHeightSignUpValue())
                )
            }
        }
        view.findViewById<View>(R.id.iv_back)!!.setOnClickListener {
            navController.navigateUp()
        }
        binding.label.setOnClickListener { Popups.showMeasurementsTooltip(it.context) }
    }

    /**
     * Joins the raw field texts, then appends args.heightMeasurement. For example, feet "5" and
     * inches "11" give "5.11" followed by that value, and a metric "170" gives "170" followed by
     * it.
     */
    private fun getHeightSignUpValue(): String {
        return if (args.centerInfo.isImperialMetric) {
            binding.heightFeetInput.text.toString() + "." + binding.heightInchesInput.text + args.heightMeasurement
        } else {
            binding.heightSignUpInput.text.toString() + args.heightMeasurement
        }
    }

    /**
     * True only when the text holds a Latin letter and does not end in cm, in or ft. So "170" and
     * "170cm" pass, while "17a0" fails.
     */
    private fun hasInvalidHeightText(text: String): Boolean =
        text.contains(Regex("[a-zA-Z]")) &&
            !text.endsWith("cm") &&
            !text.endsWith("in") &&
            !text.endsWith("ft")

    fun showHeightError() {
        if (args.centerInfo.isImperialMetric) {
            // The message goes on the inches field, and the feet field gets a single space, which
            // puts it in the error state without repeating the text.
            binding.heightInchesLayout.error = getString(R.string.txt_are_you_sure_height)
            binding.heightFeetLayout.error = " "
        } else {
            binding.heightSignUpLayout.error = getString(R.string.txt_are_you_sure_height)
        }
    }


    inner class HeightTextWatcher : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        /**
         * Runs after an edit in any of the three fields. The button is enabled only when every
         * field of the current mode is non-empty; the content itself is not checked here.
         */
        override fun afterTextChanged(s: Editable?) {
            val isValidForm = if (args.centerInfo.isImperialMetric) {
                binding.heightFeetInput.text.toString().isNotEmpty() && binding.heightInchesInput.text.toString().isNotEmpty()
            } else {
                binding.heightSignUpInput.text.toString().isNotEmpty()
            }
            binding.confirmButton.isEnabled = isValidForm
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
