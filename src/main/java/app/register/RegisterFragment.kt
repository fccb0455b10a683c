/*
 * Drives the sign-up form: it loads the centres, keeps the selected centre, gates the submit
 * button on the form's fields and hands the entered data on to the next step. onViewCreated
 * registers three LiveData observers (centres, email-check events and country codes), wires the
 * text watchers and the submit dispatcher, then asks the view model for the centre list. The
 * centre observer preselects the first centre, while the country-code observer falls back to the
 * empty centre. Pickers outside the class write selectedCenter and call updateSubmitEnabled, which
 * reads every field. binding and navController are lateinit and set during view creation, so
 * handlers that touch them must run afterwards.
 */
package app.register

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import com.zalnerix.common.entities.api.register.centers.CentersToRegister
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode
import app.binding.RegisterBaseBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.login.viewmodel.RegisterViewModel

class RegisterFragment : Fragment() {

    val viewModel: RegisterViewModel by viewModel()

    /**
     * Set in onCreateView. CenterSelectionListener and CodeSelectedHandler write to its fields, so
     * they may only run once the view exists.
     */
    lateinit var binding: RegisterBaseBinding
    lateinit var navController: NavController
    /**
     * Null until the centre list, a country-code emission or a pick fills it. While it is null the
     * submit button stays disabled, and submitting dereferences it with !!.
     */
    @JvmField var selectedCenter: CentersToRegisterItem? = null

    private val secondaryClickListener = View.OnClickListener {
        navController.navigate(R.id.action_to_register_search_center, bundleOf(SELECTED_CENTER to selectedCenter))
    }
    /**
     * An emission of the country code list sets the empty center only when no center is
     * selected yet, so a preselected or picked center is kept.
     */
    private val thirdStateObserver = Observer<CountryPhoneCode?> { phoneCountryList ->
        if (selectedCenter == null) handleContinueWithoutCenterButton()
    }
    /**
     * A null emission falls to the else branch and changes nothing. For a list, the first centre
     * becomes the selection and its name goes into passwordInput unconditionally, so it replaces
     * an empty centre set earlier by the country-code observer. An empty list leaves the selection
     * as it was. The loaded list is then handed back to the view model together with the screen's
     * texts.
     */
    private val firstStateObserver = Observer<CentersToRegister?> { result ->
        when (result) {
            is CentersToRegister -> {

                result.let { centersWrapper ->
                    val centerList = centersWrapper
                    if (centerList.isNotEmpty()) {
                        binding.passwordInput.setText(centerList[0].name)

                        selectedCenter = centerList[0]
                    }
                    // the centre field opens the centre search over the loaded centres (CenterSelectionListener fills it)
                    binding.passwordInput.setOnClickListener(app.ui.listeners2.ClickDispatcher(7, centersWrapper, this))
                    viewModel.apply {
                        sendRegisterInformationToUI(
                            RegisterSignUpModel(
                                resources.getString(R.string.button_text_complete_info_register),
                                resources.getString(R.string.button_text_share_screen),
                                centersWrapper,
                                resources.getString(R.string.return_to_sign_in_screen_text),
                                resources.getString(R.string.data_register_subtitle),
                                resources.getString(R.string.data_register_info_text_bottom),
                                resources.getString(R.string.title_sign_up_register)
                            )
                        )
                    }
                }
            }

            else -> {}
        }
    }

    companion object {
        private const val SELECTED_CENTER = "SELECTED_CENTER"
        const val ZERO = 0
        const val DEFAULT_VALUE = 0
    }

    /** The email check's states as R8's switch map numbers them (app.callbacks2.FragmentCallback 20): 1 free, 2 in use, 0 the rest. */
    object EnumSwitchMap {
        @JvmField
        val `$SwitchMap$loginviewmodel$EmailValidationState` =
            IntArray(app.login.viewmodel.EmailValidationState.values().size).also {
                it[app.login.viewmodel.EmailValidationState.EMAIL_VALIDATE.ordinal] = 1
                it[app.login.viewmodel.EmailValidationState.EMAIL_IN_USED.ordinal] = 2
            }
    }

    /**
     * The email check's result (SingleLiveEvent, so each applies once): the steps, the email-in-use dialog or a toast.
     */
    @Suppress("UNCHECKED_CAST")
    private val secondStateObserver = app.callbacks2.FragmentCallback(20, this) as Observer<app.login.viewmodel.EmailValidationState>

    /**
     * Shared by every watched field. Each edit recomputes the submit button's state from all
     * fields, not just the edited one.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {

                updateSubmitEnabled()

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    /**
     * Rejects an invalid email with a dialog and stops there. Otherwise it navigates with the same
     * action id and argument keys that ActionToStepsSignUp uses and that the steps' Args classes
     * read back.
     */
    private val submitClickListener = View.OnClickListener {
            binding.emailInput?.let {
                val email = binding.emailInput.getString()
                if (!email.isValidEmail()) {
                    dialogDSL(
                            title = resources.getString(R.string.dialog_invalid_email_title),
                            main = resources.getString(R.string.dialog_invalid_email_desc),
                            action = resources.getString(R.string.dialog_invalid_email_action),
                            onAction = null,
                    )
                    return@OnClickListener
                }
            }

            navController.navigate(
                R.id.action_to_steps_sign_up,
                bundleOf(
                    "registerData" to storeDataContainer(binding, selectedCenter!!),
                    "centerToken" to selectedCenter!!.let {
                        // The last flag is true only when a regional configuration exists and its
                        // centimetersText differs from "cm". For example, "in" gives true, while
                        // "cm" or no configuration gives false.
                        CenterRegisterInfo(it.id, it.name, it.publicToken, it.publicLOPDUrl,
                            it.regionalConfiguration?.let { config -> config.centimetersText != "cm" } ?: false)
                    }
                )
            )
    }

    /**
     * Builds the payload positionally, so each argument's place must match the RegisterData
     * constructor order (the sign-up steps' 13 parameters).
     */
    private fun storeDataContainer(
            registerBaseBinding: RegisterBaseBinding,
            selectedCenter: CentersToRegisterItem
    ): RegisterData {
        // The form's fields as fragment_sign_up lays them out (SignUpBinding): birthdateInput holds the
        // name, phoneInput the last name, cityInput the phone, surnameInput the address, zipInput the
        // password. Gender and birthday are set by the steps that follow, terms and preference last.
        return RegisterData(
                null,
                registerBaseBinding.emailInput.getString(),
                null,
                0,
                null,
                registerBaseBinding.birthdateInput.getString(),
                registerBaseBinding.phoneInput.getString(),
                registerBaseBinding.cityInput.getString(),
                "",
                registerBaseBinding.surnameInput.getString(),
                registerBaseBinding.zipInput.getString(),
                null,
                null
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The colours come from the custom app repository and are bound before the view is
        // returned.
        binding = RegisterBaseBinding.inflate(layoutInflater, container, false)
        binding.primaryColor = viewModel.settingsRepository.customAppRepository.getPrimaryColor()
        binding.secondaryColor = viewModel.settingsRepository.customAppRepository.getButtonTextColor()
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.apply {
            // Detaches the three observers added in onViewCreated before the superclass destroys
            // the view.
            centers.removeObserver(firstStateObserver)
            events.removeObserver(secondStateObserver)
            countryCodes.removeObserver(thirdStateObserver)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must be set before any listener that navigates can fire.
        navController = view.findNavController()
        // The observers are attached before getListCenters runs at the end, so the load's result
        // finds them in place.
        viewModel.centers.observe(viewLifecycleOwner, firstStateObserver)
        viewModel.events.observe(viewLifecycleOwner, secondStateObserver)
        viewModel.countryCodes.observe(viewLifecycleOwner, thirdStateObserver)

        binding.zipInput.setTransformationMethod(PasswordTransformationMethod())

        binding.birthdateInput.addTextChangedListener(textWatcher)
        binding.phoneInput.addTextChangedListener(textWatcher)
        // The complete_register resource is read as a Boolean: only "true", in any letter case,
        // shows the address and name layouts and watches their inputs. Any other text keeps the
        // short form.
        if (getString(R.string.complete_register).toBoolean()) {
            binding.addressLayout.visibility = View.VISIBLE
            binding.nameLayout.visibility = View.VISIBLE
            binding.surnameInput.addTextChangedListener(textWatcher)
            binding.addressInput.addTextChangedListener(textWatcher)
        }
        binding.cityInput.addTextChangedListener(textWatcher)
        binding.emailInput.addTextChangedListener(textWatcher)
        binding.zipInput.addTextChangedListener(textWatcher)

        binding.submitButton.setOnClickListener(app.ui.clicks.ClickDispatcher(17, this))

        viewModel.getListCenters()
    }

    /**
     * Chains the field checks, each resetting the flag and restoring it only if its condition
     * holds, so a single failure keeps the button disabled. The order is birthdate, phone, surname
     * (only when complete_register is true), city, name, email, zip, and a non-null
     * selectedCenter. Empty input in any checked field disables the button.
     */
    fun updateSubmitEnabled() {
        binding.submitButton?.let {
            var flag: Boolean = false
            if (binding.birthdateInput.length() > 0) {
                flag = true
            }

            if (flag) {
                flag = false
                if (binding.phoneInput.length() > 0) {
                    flag = true
                }
            }
            if (flag) {
                if (getString(R.string.complete_register).toBoolean()) {
                    flag = false
                    if (binding.surnameInput.length() > 0) {
                        flag = true
                    }
                }
            }
            if (flag) {
                flag = false
                if (binding.cityInput.length() > 0) {
                    flag = true
                }
            }
            if (flag) {
                flag = false
                // For example, a 12-character nameInput with an 8-character cityInput gives 20 and
                // passes; with a 9-character city the total is 21 and fails.
                if (binding.nameInput.length() > 0) {
                    // both fields together may hold at most 20 characters
                    if (binding.nameInput.length() + binding.cityInput.length() <= 20) {
                        flag = true
                    }
                }
            }
            if (flag) {
                flag = false
                if (binding.emailInput.length() > 0) {
                    flag = true
                }
            }
            if (flag) {
                flag = false
                if (binding.zipInput.length() > 0) {
                    flag = true
                }
            }
            // A centre is required, though the empty centre from the country-code fallback counts
            // as one.
            if (flag) {
                flag = false
                selectedCenter?.let {
                    flag = true
                }
            }


            it.isEnabled = flag

        }
    }

    /**
     * Stores a non-null placeholder from CentersToRegisterItem.emptyCenter(), which satisfies the
     * submit check without a chosen centre.
     */
    private fun handleContinueWithoutCenterButton() {
        selectedCenter = CentersToRegisterItem.emptyCenter()
    }
}
