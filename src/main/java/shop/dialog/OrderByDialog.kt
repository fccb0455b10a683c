/*
 * Dialog offering four sort options as checkboxes, with selectedOrder as the state shared between
 * the host and the screen. The host may set selectedOrder before showing, and onViewCreated
 * replays it through selectOrder so the matching box starts checked. Each box click goes through
 * selectOrder, which clears all four boxes, checks one, stores its option and enables the apply
 * label. A null value leaves every box unchecked and apply disabled, so apply can only run with an
 * option chosen.
 */
package shop.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.gym.SortOption
import androidx.compose.ui.graphics.toArgb
import app.repository.SettingsRepository
import app.shop.binding.ShopOrderByBinding
import app.ui.clicks.ViewClickDispatcher
import app.ui.listeners.ClickAction
import com.proyecto.elcomplex.tgcustom.R
import org.koin.android.ext.android.inject

class OrderByDialog : DialogFragment() {
    private lateinit var binding: ShopOrderByBinding
    @JvmField var filterDialog: OrderSelectionListener? = null
    @JvmField var selectedOrder: SortOption? = null
    private val dependency by inject<SettingsRepository>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ShopOrderByBinding.inflate(layoutInflater, container, false)
        // Converts the settings primary colour from a Compose Color to an ARGB int for the text.
        binding.setTextColor(dependency.colors.primaryColor().toArgb())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run after the binding exists, since selectOrder writes to the checkboxes.
        selectOrder(selectedOrder)
        // The title label is the apply button, which hands the chosen order to the listener and
        // closes the dialog; the subtitle label is the cancel button.
        binding.titleLabel.setOnClickListener(ViewClickDispatcher(21, this))
        binding.subtitleLabel.setOnClickListener(ClickAction(26, this))
        // The box names do not follow option order: optionCheckBox2 and optionCheckBox3 are the
        // alphabetical options, optionCheckBox and optionCheckBox1 the price options.
        binding.optionCheckBox2.setOnClickListener {
            selectOrder(SortOption.ALPHABETICAL)
        }
        binding.optionCheckBox3.setOnClickListener {
            selectOrder(SortOption.ALPHABETICAL_INVERSE)
        }
        binding.optionCheckBox.setOnClickListener {
            selectOrder(SortOption.PRICE_DESCENDING)
        }
        binding.optionCheckBox1.setOnClickListener {
            selectOrder(SortOption.PRICE_ASCENDING)
        }
    }


    /**
     * Clearing all boxes first keeps at most one checked. Tapping a box that is already checked
     * toggles it off, and then this call checks it again, so a choice cannot be undone by tapping
     * it.
     */
    fun selectOrder(order: SortOption?) {
        binding.optionCheckBox2.isChecked = false
        binding.optionCheckBox3.isChecked = false
        binding.optionCheckBox.isChecked = false
        binding.optionCheckBox1.isChecked = false

        when (order) {
            SortOption.ALPHABETICAL -> {
                binding.optionCheckBox2.isChecked = true
                selectedOrder = SortOption.ALPHABETICAL
                binding.titleLabel.isEnabled = true
            }
            SortOption.ALPHABETICAL_INVERSE -> {
                binding.optionCheckBox3.isChecked = true
                selectedOrder = SortOption.ALPHABETICAL_INVERSE
                binding.titleLabel.isEnabled = true
            }
            SortOption.PRICE_DESCENDING -> {
                binding.optionCheckBox.isChecked = true
                selectedOrder = SortOption.PRICE_DESCENDING
                binding.titleLabel.isEnabled = true
            }
            SortOption.PRICE_ASCENDING -> {
                binding.optionCheckBox1.isChecked = true
                selectedOrder = SortOption.PRICE_ASCENDING
                binding.titleLabel.isEnabled = true
            }
            else -> {
                // Also clears any earlier choice, so the apply label stays disabled until a box is
                // picked.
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
