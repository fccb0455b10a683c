/*
 * Lists either the sports or the activities of one GetActivitiesAndSportsCenter, chosen once by
 * resourceSelected, as rows with an icon, a name and a switch. Each switch shows whether an item
 * with the same id is already in the given ElementsSelectedToAddOrReplace. When the user flips it,
 * the item is added to or removed from that selection in place, and then the delegate's onDismiss
 * is called. The selection is the object the caller passed in, so changes made here are seen by
 * every other holder of it.
 */
package addreplace.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.training.view.ExerciseFilterListener
import binding.AbstractSwitchItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalnerix.common.entities.api.training.addreplace.GetActivitiesAndSportsCenter
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace

internal class SportsActivitiesAdapter(
    private val delegate: ExerciseFilterListener,
    private val data: GetActivitiesAndSportsCenter,
    private val resourceSelected: Int,
    private val elementsSelected: ElementsSelectedToAddOrReplace,
    private val selectedColor: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * resourceSelected is fixed for the adapter's lifetime, so the count comes from one list only:
     * RESOURCE_SPORT gives sports.size, and any other value gives activities.size.
     */
    override fun getItemCount(): Int = if (resourceSelected == RESOURCE_SPORT) {
        data.sports.size
    } else {
        data.activities.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val generatedBinding = AbstractSwitchItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Every row's switch is coloured with the same selectedColor.
        generatedBinding.setSwitchColor(selectedColor)

        return SportActivityViewHolder(
            generatedBinding,
            delegate,
            elementsSelected
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val genericViewHolder = (holder as SportActivityViewHolder).binding
        if (resourceSelected == RESOURCE_SPORT) {
            // Positions map straight to list indices, as this adapter has no header row.
            data.sports[position].let { sport ->
                genericViewHolder.apply {
                    label.text = sport.name
                    // Loads the sport image with an empty thumbnail request, caching both source
                    // and transformed images on disk.
                    Glide.with(icon).load(sport.image)
                        .thumbnail(Glide.with(icon).load(null as String?))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(icon)
                    // Selection is matched by id, so a different object with the same id still
                    // shows as selected.
                    val isSelected = elementsSelected.sportsSelected.firstOrNull { it.id == sport.id } != null
                    // A no-op listener goes in first so that setting isChecked for this row does
                    // not fire a listener left on a recycled view.
                    switchView.setOnCheckedChangeListener { _ -> }
                    switchView.isChecked = isSelected
                    // Runs only on user changes after bind. The checked state at that moment
                    // decides whether the item is added or removed, and the delegate is notified
                    // either way.
                    switchView.setOnCheckedChangeListener { _ ->
                        if (switchView.isChecked) {
                            elementsSelected.sportsSelected.add(sport)
                        } else {
                            elementsSelected.sportsSelected.remove(sport)
                        }
                        holder.delegate.onDismiss()
                    }
                    holder.itemView.setOnClickListener { onClick(position) }
                }
            }
        } else {
            // Activities follow the same steps as sports, using photo for the icon and
            // activitiesSelected for the selection.
            data.activities[position].let { activity ->
                genericViewHolder.apply {
                    label.text = activity.name
                    Glide.with(icon).load(activity.photo)
                        .thumbnail(Glide.with(icon).load(null as String?))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(icon)
                    val isSelected = elementsSelected.activitiesSelected.firstOrNull { it.id == activity.id } != null
                    switchView.setOnCheckedChangeListener { _ -> }
                    switchView.isChecked = isSelected
                    switchView.setOnCheckedChangeListener { _ ->
                        if (switchView.isChecked) {
                            elementsSelected.activitiesSelected.add(activity)
                        } else {
                            elementsSelected.activitiesSelected.remove(activity)
                        }
                        holder.delegate.onDismiss()
                    }
                    holder.itemView.setOnClickListener { onClick(position) }
                }
            }
        }
    }

    private fun onClick(position: Int) {
        if (resourceSelected == RESOURCE_SPORT) {
            data.sports[position]
        } else {
            data.activities[position]
        }
    }

    companion object {
        // Resource type that lists sports; any other value lists activities
        private const val RESOURCE_SPORT = 3
    }
}
