/*
 * Binds one row of a compact-switch list to either an Activity or a Sport, showing its name and
 * image, and reads and edits the shared ElementsSelectedToAddOrReplace lists. Both bind methods
 * run in the same order: clear the switch listener, set the checked state from the current
 * selection, then attach a listener that adds or removes the item and calls delegate.onDismiss().
 * In layoutMode 1 only the first selected entry counts as the choice, and the divider may cover
 * other rows; other modes match any selected entry.
 */
package training.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.training.ExerciseDialogs
import app.training.view.ExerciseFilterListener
import binding.ItemCompactSwitchBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace

class ActivityAndSportViewHolder(
    val binding: ItemCompactSwitchBinding,
    val layoutMode: Int,
    val delegate: ExerciseFilterListener,
    val elementsSelected: ElementsSelectedToAddOrReplace,
    index: Int
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Passed unchanged to binding.setIndex on every bind.
     */
    val selectedColor = index

    fun bindActivity(activity: Activity) {

        binding.setIndex(selectedColor)
        binding.labelText.text = activity.name
        Glide.with(binding.iconView).load(activity.photo)
            .thumbnail(Glide.with(binding.iconView).load(null as String?))
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.iconView)
        // A no-op listener is set first so that assigning isChecked below cannot run a handler
        // left by an earlier bind of this recycled holder, which would add or remove the earlier
        // item.
        binding.compactSwitch.setOnCheckedChangeListener { _ -> }
        // In mode 1, only element 0 of activitiesSelected decides the state. With [id 4] selected,
        // the row for id 4 is checked and its divider hidden, while a row for id 7 is unchecked
        // with its divider shown and given ExerciseDialogs.LISTENER_NONE. With nothing selected,
        // every row is unchecked and its divider hidden.
        if (layoutMode == 1) {
            if (elementsSelected.activitiesSelected.isNotEmpty() && elementsSelected.activitiesSelected[0].id == activity.id) {
                binding.compactSwitch.isChecked = true
                binding.divider.visibility = View.GONE
                binding.divider.setOnClickListener(null)
            } else if (elementsSelected.activitiesSelected.isNotEmpty() && elementsSelected.activitiesSelected[0].id != activity.id) {
                binding.compactSwitch.isChecked = false
                binding.divider.visibility = View.VISIBLE
                binding.divider.setOnClickListener(ExerciseDialogs.LISTENER_NONE)
            } else {
                binding.compactSwitch.isChecked = false
                binding.divider.visibility = View.GONE
                binding.divider.setOnClickListener(null)
            }
        } else {
            // Outside mode 1, the checked state comes from the activity selection, matched by id.
            binding.compactSwitch.isChecked =
                elementsSelected.activitiesSelected.any { it.id == activity.id }
        }
        // The handler reads the switch's isChecked rather than its argument. add appends the
        // activity, and remove drops the first element equal to it by the list's equality rather
        // than by id.
        binding.compactSwitch.setOnCheckedChangeListener { _ ->
            if (binding.compactSwitch.isChecked) {
                elementsSelected.activitiesSelected.add(activity)
            } else {
                elementsSelected.activitiesSelected.remove(activity)
            }
            delegate.onDismiss()
        }
    }

    fun bindSport(sport: Sport) {
        binding.setIndex(selectedColor)
        binding.labelText.text = sport.name
        Glide.with(binding.iconView).load(sport.image)
            .thumbnail(Glide.with(binding.iconView).load(null as String?))
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.iconView)
        binding.compactSwitch.setOnCheckedChangeListener { _ -> }
        // The same three cases as in bindActivity, decided by element 0 of sportsSelected.
        if (layoutMode == 1) {
            if (elementsSelected.sportsSelected.isNotEmpty() && elementsSelected.sportsSelected[0].id == sport.id) {
                binding.compactSwitch.isChecked = true
                binding.divider.visibility = View.GONE
                binding.divider.setOnClickListener(null)

            } else if (elementsSelected.sportsSelected.isNotEmpty() && elementsSelected.sportsSelected[0].id != sport.id) {
                binding.compactSwitch.isChecked = false
                binding.divider.visibility = View.VISIBLE
                binding.divider.setOnClickListener(ExerciseDialogs.LISTENER_NONE)
            } else {
                binding.compactSwitch.isChecked = false
                binding.divider.visibility = View.GONE
                binding.divider.setOnClickListener(null)
            }
        } else {
            binding.compactSwitch.isChecked =
                elementsSelected.sportsSelected.any { it.id == sport.id }
        }
        binding.compactSwitch.setOnCheckedChangeListener { _ ->
            if (binding.compactSwitch.isChecked) {
                elementsSelected.sportsSelected.add(sport)
            } else {
                elementsSelected.sportsSelected.remove(sport)
            }
            delegate.onDismiss()
        }
    }
}
