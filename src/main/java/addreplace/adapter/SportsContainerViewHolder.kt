/*
 * Holds one SectionsAdapter section row: the list binding whose nested RecyclerView gets filled,
 * plus the shared selection and colour handed to the nested adapter.
 */
package addreplace.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListBinding
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace

internal class SportsContainerViewHolder(
    val binding: ListBinding,
    val elementsSelected: ElementsSelectedToAddOrReplace,
    val selectedColor: Int
) : RecyclerView.ViewHolder(binding.root)
