/*
 * Dialog that lists the children of categorySelected as filters through ShopFilterAdapter and
 * receives that adapter's SelectedFilters callbacks. Each add or remove updates selectedFilters,
 * keyed by category item, and the apply button is enabled only while at least one filter is
 * picked. categorySelected must be assigned before the view is created, since onViewCreated reads
 * it without a check. Apply clicks go to ClickDispatcher with code 28.
 */
package shop.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.repository.SettingsRepository
import app.shop.binding.ShopFiltersBinding
import app.ui.clicks.ClickDispatcher
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import org.koin.android.ext.android.inject
import shop.filters.SelectedFilters
import shop.filters.ShopFilterAdapter

class CategoryFilterDialog : DialogFragment(), SelectedFilters {

    private lateinit var binding: ShopFiltersBinding
    @JvmField var listener: FilterChangeListener? = null
    lateinit var categorySelected: ShopCategoryItemDto
    /**
     * Insertion ordered; adding a key again replaces its value but keeps its first position.
     */
    @JvmField val selectedFilters = linkedMapOf<ShopCategoryItemDto, String>()
    @JvmField val selectedNames = arrayListOf<String>()
    private val dependency by inject<SettingsRepository>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ShopFiltersBinding.inflate(layoutInflater, container, false)
        // Button colours come from the settings repository's primary and secondary colours.
        binding.setButtonColor(dependency.colors.getPrimary())
        binding.setButtonTextColor(dependency.colors.getSecondary())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val titleText = getString(R.string.txt_filter_in)
        binding.toolbar.title = titleText
        binding.orderByLabel.text = categorySelected.name
        // Back pops the host activity's back stack rather than calling dismiss.
        binding.toolbar.toolbarBinding.backButton.setOnClickListener { activity?.supportFragmentManager?.popBackStack() }
        // Starts disabled because no filter has been picked yet.
        binding.buyButton.isEnabled = false
        // With null children the adapter is null and the list stays empty.
        val adapter = categorySelected.children?.let {
            ShopFilterAdapter(
                it,
                this,
                dependency.colors.getPrimary()
            )
        }
        binding.filtersList.adapter = adapter
        binding.buyButton.setOnClickListener(ClickDispatcher(28, this))
    }

    override fun onFilterAdded(e: Pair<ShopCategoryItemDto, String>) {
        selectedFilters[e.first] = e.second
        binding.buyButton.isEnabled = selectedFilters.isNotEmpty()
    }

    /**
     * Removing the last filter turns the apply button off again.
     */
    override fun onFilterRemoved(filter: ShopCategoryItemDto) {
        selectedFilters.remove(filter)
        binding.buyButton.isEnabled = selectedFilters.isNotEmpty()
    }

    interface FilterChangeListener {
        fun onFiltersChanged(
            selectedFilters: LinkedHashMap<Int, String>,
            selectedNames: ArrayList<String>
        )
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}
