/*
 * Shows a full-screen dialog for choosing a registration center from a searchable list, then hands
 * the chosen center to a CenterPickListener. Text typed in the search field goes to the view
 * model's filter. The view model's centers LiveData then feeds the list adapter. Tapping a row
 * calls onCenterSelected, which stores the choice and enables the action button; pressing that
 * button passes the stored center to the listener and closes the dialog. The listener must be
 * assigned before the view is created, or the dialog dismisses itself instead of building the
 * list.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import app.binding.SearchCenterBindingBase
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.selector.CenterSelectorAdapter
import ui.selector.CenterSelectorListener
import app.login.viewmodel.SignUpSelectorCenterViewModel

class CenterSelectionFragment : DialogFragment(), CenterSelectorListener {

    /**
     * Receives the confirmed center; if it is still null when onViewCreated runs, the dialog
     * closes itself.
     */
    var listener: CenterPickListener? = null

    var adapter: CenterSelectorAdapter? = null

    /**
     * Last row reported by onCenterSelected; null until a row is picked or after a null pick, and
     * the action button does nothing while it is null.
     */
    var selectedCenter: CentersToRegisterItem? = null
    /**
     * The same list instance goes to the adapter and to every filter call, so both work from one
     * backing list.
     */
    val centers = arrayListOf<CentersToRegisterItem>()

    lateinit var binding: SearchCenterBindingBase

    private val viewModel by viewModel<SignUpSelectorCenterViewModel>()

    private val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            // Not implemented here
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Not implemented here
        }

        override fun afterTextChanged(editable: Editable?) {
            // Filters only when the query has more than three characters or has been cleared:
            // typing "abc" changes nothing, "abcd" filters, and deleting everything sends an empty
            // query.
            if (editable != null && centers != null && (
                    editable.toString().length > 3 ||
                        editable.toString().isEmpty()
                    )
            ) {
                viewModel.applyFilterToCenterResult(editable.toString(), centers)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the app theme with a normal frame; DialogFragment reads the style when it builds
        // its dialog, so the call belongs in onCreate.
        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchCenterBindingBase.inflate(
            layoutInflater,
            container,
            false
        )
        // Tint and text colours come from the custom colour settings, the same two values the
        // adapter receives.
        binding.setTintColor(viewModel.settingsRepository.customAppRepository.getPrimaryColor())
        binding.setTextColor(viewModel.settingsRepository.customAppRepository.getButtonTextColor())
        return binding.root
    }

    // Shows the centers returned by the search
    private val centersObserver = Observer<List<CentersToRegisterItem>?> { result ->
        result?.let {
            // A null emission is ignored, so the previous list stays on screen.
            adapter?.updateList(it)
        }
    }

    override fun onDestroyView() {
        // Removed explicitly on top of the viewLifecycleOwner binding, so no update reaches the
        // adapter once the view is gone.
        viewModel.centers.removeObserver(centersObserver)
        super.onDestroyView()
    }

    override fun onCenterSelected(item: CentersToRegisterItem?) {
        selectedCenter = item

        // A non-null pick enables the button with the add label; a null pick disables it and
        // restores the prompt label.
        with(binding.actionButton) {
            item?.run {
                isEnabled = true
                text = getString(R.string.txt_add_selected_center)
            } ?: run {
                isEnabled = false
                text = getString(R.string.txt_select_a_center)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.resultsList.setHasFixedSize(true)
        binding.resultsList.layoutManager =
            LinearLayoutManager(requireContext())

        // Both run blocks end in an assignment and yield Unit, so the elvis branch fires only when
        // listener is null.
        listener?.run {
            adapter = CenterSelectorAdapter(
                centers,
                this@CenterSelectionFragment,
                viewModel.settingsRepository.customAppRepository.getPrimaryColor(),
                viewModel.settingsRepository.customAppRepository.getButtonTextColor()
            )
            binding.resultsList.adapter = adapter
        } ?: dismiss()

        binding.actionButton.setOnClickListener {
            // A tap with nothing selected does nothing; otherwise the center is delivered before
            // the dialog closes.
            selectedCenter?.run {
                listener?.onCenterPicked(this)
                dismiss()
            }
        }
        // Safe call because the close icon is looked up by id and may not be in the layout.
        view.findViewById<View>(R.id.ivClose)?.setOnClickListener {
            dismiss()
        }
        binding.searchField.addTextChangedListener(searchWatcher)
        // Registered last, after the adapter exists, so the first emission has a list to update.
        viewModel.centers.observe(viewLifecycleOwner, centersObserver)
    }

    /** Class-init constants the app's dispatchers read. */
    companion object {
        const val INITIAL_VALUE = 0
    }
}
