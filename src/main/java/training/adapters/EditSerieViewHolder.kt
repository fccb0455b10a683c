/*
 * Holds the row binding for one editable series entry together with its data, edit flag, primary
 * colour and series count; it has no binding logic of its own.
 */
package training.adapters

import androidx.recyclerview.widget.RecyclerView
import binding.AddNewElementBinding
import com.zalnerix.common.entities.api.training.series.EditSerieData

class EditSerieViewHolder(
    @JvmField val serie: EditSerieData?,
    val binding: AddNewElementBinding,
    val isEditable: Boolean,
    @JvmField val primaryColor: Int,
    val seriesCount: Int,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val ITEM_TYPE = 0
        const val DEFAULT_VALUE = 0
    }

}
