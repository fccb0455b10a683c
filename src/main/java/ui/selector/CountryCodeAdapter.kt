/*
 * Lists country dial codes as checkbox rows. The row whose countryCode equals selectedCountryCode
 * is checked. The countries are copied into the adapter's own list at construction. Each row's
 * click goes to a CountryClickListener given this adapter, the position and 0. The fragment passed
 * in is kept only as a CountryCodeListener, which it must implement for this to compile.
 */
package ui.selector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckBoxDialogBinding
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode
import signup.CountryPhoneCodeFragment

class CountryCodeAdapter(
    listCountryCode: List<CountryPhoneCode>,
    listener: CountryPhoneCodeFragment,
    private val bindingVariableId: Int,
    private val bindingSize: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField internal val countries = ArrayList<CountryPhoneCode>()
    @JvmField internal val listener: CountryCodeListener = listener
    @JvmField internal var selectedPosition = RecyclerView.NO_POSITION
    /**
     * The selection is matched by country code rather than by row, so the check mark follows the
     * country whatever its position.
     */
    @JvmField internal var selectedCountryCode: String? = null

    init {
        this.countries.addAll(listCountryCode)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return CountryViewHolder(
            CheckBoxDialogBinding.inflate(
                inflater,
                parent,
                false
            )
        ).apply {
            // Colour and style ids are applied once per created row.
            binding.color = bindingVariableId
            binding.style = bindingSize
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val h = holder as CountryViewHolder
        val isSelected = selectedCountryCode == countries[position].countryCode
        val code = countries[position]

        h.binding.run {
            // Shows name and dial code, e.g. name "Chile" with codeDial "+56" gives "Chile:
            // (+56)".
            checkBox.text = String.format(
                "%s: (%s)", code.name, code.codeDial
            )
            // The listener is cleared before isChecked is set, so a reused row's earlier listener
            // cannot react to this rebind.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = isSelected
            // The click is set on the whole row, not just the checkbox, and carries this row's
            // position.
            holder.itemView.setOnClickListener(
                CountryClickListener(this@CountryCodeAdapter, position, 0)
            )
        }
    }

    override fun getItemCount(): Int {
        return countries.size
    }
}
