package shop.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.gym.SortOption
import app.repository.SettingsRepository
import app.shop.binding.ShopOrderByBinding
import com.proyecto.elcomplex.tgcustom.R
import org.koin.android.ext.android.inject

/**
 * Single-choice sort picker; four checkboxes behave like radio buttons through selectOrder.
 */
class OrderByDialog : DialogFragment() {
    private lateinit var binding: ShopOrderByBinding
    var filterDialog: OrderSelectionListener? = null
    /**
     * May be set before showing to preselect an option; null shows nothing checked.
     */
    var selectedOrder: SortOption? = null
    private val dependency by inject<SettingsRepository>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ShopOrderByBinding.inflate(layoutInflater, container, false)
        binding.textColor = dependency.theme.primaryColor()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Restores the preset order before wiring clicks, so the dialog opens in the state it was
        // given.
        selectOrder(selectedOrder)
        // The title, subtitle and the second checkbox all pick the same SMART option.
        binding.titleLabel.setOnClickListener {
            selectOrder(SortOption.SMART)
        }
        binding.subtitleLabel.setOnClickListener {
            selectOrder(SortOption.SMART)
        }
        binding.optionCheckBox2.setOnClickListener {
            selectOrder(SortOption.SMART)
        }
        binding.optionCheckBox3.setOnClickListener {
            selectOrder(SortOption.RECOMMENDED)
        }
        binding.optionCheckBox.setOnClickListener {
            selectOrder(SortOption.PRICE_HIGHER_TO_LOWER)
        }
        binding.optionCheckBox1.setOnClickListener {
            selectOrder(SortOption.PRICE_LOWER_TO_HIGHER)
        }
    }


    /**
     * Clears every box first so exactly one is checked afterwards, or none for null.
     */
    private fun selectOrder(order: SortOption?) {
        binding.optionCheckBox2.isChecked = false
        binding.optionCheckBox3.isChecked = false
        binding.optionCheckBox.isChecked = false
        binding.optionCheckBox1.isChecked = false

        when (order) {
            SortOption.SMART -> {
                binding.optionCheckBox2.isChecked = true
                selectedOrder = SortOption.SMART
                binding.titleLabel.isEnabled = true
            }
            SortOption.RECOMMENDED -> {
                binding.optionCheckBox3.isChecked = true
                selectedOrder = SortOption.RECOMMENDED
                binding.titleLabel.isEnabled = true
            }
            SortOption.PRICE_HIGHER_TO_LOWER -> {
                binding.optionCheckBox.isChecked = true
                selectedOrder = SortOption.PRICE_HIGHER_TO_LOWER
                binding.titleLabel.isEnabled = true
            }
            SortOption.PRICE_LOWER_TO_HIGHER -> {
                binding.optionCheckBox1.isChecked = true
                selectedOrder = SortOption.PRICE_LOWER_TO_HIGHER
                binding.titleLabel.isEnabled = true
            }
            else -> {
                selectedOrder = null
                binding.titleLabel.isEnabled = false
            }
        }
    }

    interface OrderSelectionListener {
        fun onOrderSelected(order: SortOption?)
    }

    companion object {
        const val DEFAULT_ORDER = 0
    }
}
