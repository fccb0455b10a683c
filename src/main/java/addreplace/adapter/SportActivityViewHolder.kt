/*
 * Holds one sports or activities row for SportsActivitiesAdapter: the switch-item binding, the
 * delegate told after each toggle, and the shared selection those toggles edit.
 */
package addreplace.adapter

import androidx.recyclerview.widget.RecyclerView
import app.training.view.ExerciseFilterListener
import binding.AbstractSwitchItemBinding
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace

internal class SportActivityViewHolder(
    val binding: AbstractSwitchItemBinding,
    val delegate: ExerciseFilterListener,
    val elementsSelected: ElementsSelectedToAddOrReplace
) : RecyclerView.ViewHolder(binding.root)
