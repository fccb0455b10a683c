/*
 * Shows a full-screen dialog for picking a country dialling code and returns the code's codeDial
 * string through the onPhoneSelected callback. The view model loads codes from the bundled
 * prefix.json asset, and each change in the search field goes to its filter. A choice reported
 * through onCountrySelected is stored and enables the action button. Pressing that button sends
 * the code to the callback and closes the dialog, while the back button closes it without a
 * result.
 */
package signup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCodeList
import app.binding.SearchCountryCodeBindingBase
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.selector.CountryCodeListener
import app.login.viewmodel.SelectorCountryPhoneCodeViewModel

class CountryPhoneCodeFragment : DialogFragment(), CountryCodeListener {

    @JvmField
    var onPhoneSelected: (String) -> Unit = {}

    lateinit var binding: SearchCountryCodeBindingBase
    private val viewModel by viewModel<SelectorCountryPhoneCodeViewModel>()

    /**
     * Null until onCountrySelected runs; the action button does nothing while it is null.
     */
    @JvmField
    var selectedCode: CountryPhoneCode? = null

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            // Not implemented here
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Not implemented here
        }

        override fun afterTextChanged(editable: Editable?) {
            // Unlike the center search, every change is filtered, including an empty query and one
            // or two characters.
            if (editable != null) {
                viewModel.applyFilterToCenterResult(editable.toString())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchCountryCodeBindingBase.inflate(inflater, container, false)
        binding.setTintColor(viewModel.settingsRepository.customAppRepository.getPrimaryColor())
        binding.setTextColor(viewModel.settingsRepository.customAppRepository.getButtonTextColor())
        return binding.root
    }

    // Disables the confirm button when no country codes are available
    private val observer = Observer<CountryPhoneCodeList?> { result ->
        if (result == null) {
            // Only the null case is handled; a non-null list leaves the button state as it was.
            binding.actionButton.isEnabled = false
        }
    }

    override fun onDestroyView() {
        // Removed explicitly so the observer stops before the view is torn down.
        viewModel.countryCodes.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.toolbarBinding.backButton.setOnClickListener {
            dismiss()
        }
        binding.actionButton.setOnClickListener {
            if (selectedCode != null) {
                // Passes only the codeDial string rather than the whole CountryPhoneCode, then
                // closes the dialog.
                onPhoneSelected.invoke(selectedCode!!.codeDial)
                dismiss()
            }
        }
        binding.searchField.addTextChangedListener(textWatcher)
        // The observer is attached before loading starts, so the loaded result reaches it; the
        // asset is opened again each time the view is created.
        viewModel.countryCodes.observe(viewLifecycleOwner, observer)
        viewModel.loadCountriesCodes(resources.assets.open("prefix.json"))
    }

    override fun onCountrySelected(code: CountryPhoneCode) {
        selectedCode = code
        // Selecting a code enables the button; in this class only a null code list disables it
        // again.
        binding.actionButton.isEnabled = true
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
