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
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import app.binding.RegisterBaseBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.login.viewmodel.RegisterViewModel

class RegisterFragment : Fragment() {

    private val viewModel: RegisterViewModel by viewModel()

    lateinit var binding: RegisterBaseBinding
    lateinit var navController: NavController
    var selectedCenter: CentersToRegisterItem? = null

    /**
     * Passes the current selection, which may still be null, so the search screen can show what is
     * already picked.
     */
    private val secondaryClickListener = View.OnClickListener {
        navController.navigate(R.id.action_to_register_search_center, bundleOf(SELECTED_CENTER to selectedCenter))
    }
    /**
     * Any emission of the country code list replaces the selection with the empty center,
     * including one preselected from the center list.
     */
    private val thirdStateObserver = Observer<List<PhoneCodeCountry>> { phoneCountryList ->
        handleContinueWithoutCenterButton()
    }
    /**
     * Failures are ignored, so the form keeps whatever center was selected before.
     */
    private val firstStateObserver = Observer<ResulState<centersToRegisterInformation>> { result ->
        when (result) {
            is ResulState.Success -> {

                result.doIfSuccess { centersWrapper ->
                    centersWrapper as centersToRegisterInformation
                    val centerList = centersWrapper.centresToRegisterList
                    // An empty list leaves selectedCenter unchanged, so submit stays disabled
                    // unless a center is picked some other way.
                    if (centerList.isNotEmpty()) {
                        binding.passwordInput.setText(centerList[0].name)

                        // The first center in the list becomes the default selection until the
                        // user picks another.
                        selectedCenter = centerList[0]
                        binding.addressInput.setText(selectedCenter?.address)
                    }
                    // The texts are read from resources here so the view model receives them
                    // already localized.
                    viewModel.apply {
                        sendRegisterInformationToUI(
                            RegisterSignUpModel(
                                resources.getString(R.string.button_text_complete_info_register),
                                resources.getString(app.core_dependencies.R.string.button_text_share_screen),
                                centersWrapper,
                                resources.getString(R.string.return_to_sign_in_screen_text),
                                resources.getString(app.core_dependencies.R.string.data_register_subtitle),
                                resources.getString(R.string.data_register_info_text_bottom),
                                resources.getString(R.string.title_sign_up_register)
                            )
                        )
                    }
                }
            }

            else -> result.doIfFailure {}
        }
    }

    companion object {
        private const val SELECTED_CENTER = "SELECTED_CENTER"
        const val ZERO = 0
    }

    /**
     * getContentIfNotHandled makes each event apply once, so it is not replayed when the view is
     * recreated.
     */
    private val secondStateObserver = Observer<DataSource<CenterSignUpInformation>.Event> { event ->
        event.getContentIfNotHandled()?.doIfSuccess { centerSignUpInformation ->

            centerSignUpInformation.fields?.let{ fieldsToSignup ->
                        if (fieldsToSignup.mobilePhone == View.VISIBLE)
                        {
                          // The phone spinner is filled only when the phone field is shown. It
                          // takes whatever codes have loaded by then, or an empty list.
                          binding.apply {
                          phoneSpinner.setCountryPhoneCodeList(viewModel.countryCodes.value.orEmpty())
                          }
                        }

                // Each layout is shown only when its field flag equals View.VISIBLE. Any other
                // value hides it.
                binding.apply {
                idTypeLayout.isVisible = fieldsToSignup.documentType == View.VISIBLE
                nameLayout.isVisible = fieldsToSignup.name == View.VISIBLE
                surnameLayout.isVisible = fieldsToSignup.lastName == View.VISIBLE
                surname2Layout.isVisible = fieldsToSignup.secondLastName == View.VISIBLE
                documentTypeLayout.isVisible = fieldsToSignup.nationalIdCard == View.VISIBLE
                passportLayout.isVisible = fieldsToSignup.documentOrPassport == View.VISIBLE
                sexLayout.isVisible = fieldsToSignup.gender == View.VISIBLE
                birthLayout.isVisible = fieldsToSignup.birthDate == View.VISIBLE
                phoneLayout.isVisible = fieldsToSignup.mobilePhone == View.VISIBLE

                addressLayout.isVisible = fieldsToSignup.address == View.VISIBLE
                cityLayout.isVisible = fieldsToSignup.city == View.VISIBLE
                // The country layout is always hidden, whatever the field flags say.
                countryLayout.isVisible = false
                zipLayout.isVisible = fieldsToSignup.postalCode == View.VISIBLE
                emailLayout.isVisible = fieldsToSignup.email == View.VISIBLE
                }
            }
        }
    }

    /**
     * Every watched field rechecks the whole form, so the order of edits does not matter.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {

                updateSubmitEnabled()

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    /**
     * An invalid email shows a dialog and returns early, so nothing is navigated.
     */
    private val submitClickListener = View.OnClickListener {
            binding.txtEmail?.let {
                val email = binding.txtEmail.getString()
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

            // The !! throws if no center is selected. Submit is enabled only once selectedCenter
            // is non-null.
            navController.navigate(
                R.id.action_to_steps_sign_up,
                bundleOf(
                    "registerData" to storeDataContainer(binding, selectedCenter!!),
                    "centerToken" to selectedCenter
                )
            )
    }

    /**
     * Builds the payload positionally, so each argument's place must match the RegisterData
     * constructor order. Inserting or removing one shifts every value after it.
     */
    private fun storeDataContainer(
            registerBaseBinding: RegisterBaseBinding,
            selectedCenter: CentersToRegisterItem
    ): RegisterData {
        return RegisterData(
                "",
                registerBaseBinding.nameInput.getString(),
                registerBaseBinding.passwordInput.getString(),
                "Nacional",
                registerBaseBinding.txtNationalId.getString(),
                registerBaseBinding.sexInput.getString(),
                registerBaseBinding.txtSecondSurname.getString(),
                registerBaseBinding.txtThirdSurname.getString(),
                registerBaseBinding.txtDocType.getString(),
                "",
                "false",
                "",
                "false",
                registerBaseBinding.addressInput.getString(),
                "",
                registerBaseBinding.txtEmail.getString(),
                registerBaseBinding.txtPhone.getString(),
                "true",
                "",
                registerBaseBinding.registerZipInput.getString(),
                "",
                registerBaseBinding.registerCityInput.getString(),
                "",
                "true",
                false,
                "",
                "false",
                registerBaseBinding.publicityInput.getString(),
                "",
                "",
                "",
                "",
                "false",
                "",
                "",
                "true",
                "",
                registerBaseBinding.spinnerCountryCodes.getCountryPhoneCode(),
                registerBaseBinding.registerCenter.center_idx.toString(),
                registerBaseBinding.registerPassport.getString(),
                registerBaseBinding.birthdateEdittext.text.toString(),
                "",
                "",
                selectedCenter.privacypolicy,
                false,
                true,
                "",
                "",
                "",
                "false",
                "",
                "",
                "",
                "",
                true,
                "28",
                "",
                "48"
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The binding must exist before onViewCreated, because observers and listeners there use
        // it.
        binding = RegisterBaseBinding.inflate(layoutInflater, container, false)
        binding.primaryColor = viewModel.fragmentColor.palette.primary()
        binding.secondaryColor = viewModel.fragmentColor.palette.secondary()
        return binding.root
    }

    /**
     * Removes the observers before the view is torn down. The view lifecycle owner would also
     * detach them.
     */
    override fun onDestroyView() {
        viewModel.apply {
            centers.removeObserver(firstStateObserver)
            events.removeObserver(secondStateObserver)
            countryCodes.removeObserver(thirdStateObserver)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        // Observers are tied to the view lifecycle, so they stop with the view and attach again
        // when it is recreated.
        viewModel.centers.observe(viewLifecycleOwner, firstStateObserver)
        viewModel.events.observe(viewLifecycleOwner, secondStateObserver)
        viewModel.countryCodes.observe(viewLifecycleOwner, thirdStateObserver)

        binding.registerZip.setTransformationMethod(PasswordTransformationMethod())

        binding.registerBirthDate.addTextChangedListener(textWatcher)
        binding.registerPhone.addTextChangedListener(textWatcher)
        // toBoolean yields true only for "true", ignoring case. Any other value keeps surname and
        // address out of the checks.
        if (getString(R.string.complete_register).toBoolean()) {
            binding.registerAdressLayout.visibility = View.VISIBLE
            binding.registerName.visibility = View.VISIBLE
            binding.registerSurname.addTextChangedListener(textWatcher)
            binding.registerAdress.addTextChangedListener(textWatcher)
        }
        binding.registerCity.addTextChangedListener(textWatcher)
        binding.txtEmail.addTextChangedListener(textWatcher)
        binding.registerZip.addTextChangedListener(textWatcher)

        binding.registerSubmit.setOnClickListener(submitClickListener)
        binding.nameInput.setOnClickListener(secondaryClickListener)

        // This request comes last, so its result reaches observers that are already attached.
        viewModel.getListCenters()
    }

    /**
     * Each check runs only if every earlier one passed, and the button ends up enabled only when
     * all pass.
     */
    fun updateSubmitEnabled() {
        binding.registerSubmit?.let {
            var flag: Boolean = false
            if (binding.registerBirthDate.length() > 0) {
                flag = true
            }

            if (flag) {
                flag = false
                if (binding.registerPhone.length() > 0) {
                    flag = true
                }
            }
            if (flag) {
                if (getString(R.string.complete_register).toBoolean()) {
                    flag = false
                    if (binding.registerSurname.length() > 0) {
                        flag = true
                    }
                }
            }
            if (flag) {
                flag = false
                if (binding.registerCity.length() > 0) {
                    flag = true
                }
            }
            // For example, a 12-character name with a 9-character city totals 21 and keeps submit
            // disabled.
            if (flag) {
                flag = false
                if (binding.nameInput.length() > 0) {
                    // both fields together may hold at most 20 characters
                    if (binding.nameInput.length() + binding.registerCity.length() <= 20) {
                        flag = true
                    }
                }
            }
            if (flag) {
                flag = false
                if (binding.txtEmail.length() > 0) {
                    flag = true
                }
            }
            if (flag) {
                flag = false
                if (binding.registerZip.length() > 0) {
                    flag = true
                }
            }
            // A center must be selected, and the empty center also counts as selected.
            if (flag) {
                flag = false
                selectedCenter?.let {
                    flag = true
                }
            }


            // This runs on every text change, so the button state always reflects the latest
            // input.
            it.isEnabled = flag

        }
    }

    /**
     * Sets a non-null placeholder so the submit check and the !! at navigation do not fail.
     */
    private fun handleContinueWithoutCenterButton() {
        selectedCenter = CentersToRegisterItem.emptyCenter()
    }
}
