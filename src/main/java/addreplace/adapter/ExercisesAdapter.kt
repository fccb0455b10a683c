/*
 * Drives a RecyclerView whose first row is a filter header and whose other rows come from one of
 * three lists in the shared ElementsToAddOrReplace: sports, activities or exercises. The list is
 * picked by the filter type and sub-filter of its filterExerciseControl. getItemCount and
 * onBindViewHolder both use the same filter test as getElementsCount, so row p maps to element p -
 * 1. Exercise rows show a switch that reflects and edits elementsSelectedToAddOrReplace through
 * ExerciseToggleListener, and row taps go to the delegate. The model is read on every bind, so
 * after it or its filter changes the caller has to notify the adapter before the rows match it
 * again.
 */
package addreplace.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.training.view.ExerciseFilterListener
import binding.ItemCompactSwitchBinding
import binding.SelectorFormBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import training.ui.ActivityAndSportViewHolder
import training.ui.ExerciseHeaderViewHolder
import training.ui.ExerciseToggleListener
import listeners.ElementsListListener

/**
 * selectedColor is handed to every binding and holder this adapter creates; typeOfList reaches
 * both holder kinds, and fm only the header.
 */
internal class ExercisesAdapter(
    private val typeOfList: Int,
    private val elementsToAddOrReplace: ElementsToAddOrReplace,
    private val fm: FragmentManager,
    delegate: ExerciseFilterListener,
    private val selectedColor: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Exposed as a plain field for Java callers; it receives the sport, activity and exercise row
     * taps bound below.
     */
    @JvmField val delegate: ExerciseFilterListener = delegate

    /**
     * Reassigned each time a header holder is created, so it points at the latest one and stays
     * null until the first header is created.
     */
    var headerViewHolder: ExerciseHeaderViewHolder? = null

    /** Told when the elements shown change (callbacks.CallbackDispatcher 3 reads it). */
    @JvmField var listener: ElementsListListener? = null

    /**
     * Only position 0 is the header; every other position is an element row, whichever list backs
     * it.
     */
    override fun getItemViewType(position: Int) =
        if (position == ZERO_INDEX) {
            VIEW_TYPE_HEADER
        } else {
            VIEW_TYPE_ELEMENT
        }

    /**
     * Adds one row for the header: 5 exercises give 6 rows, and an empty list still gives 1 row,
     * the header alone.
     */
    override fun getItemCount(): Int = this.getElementsCount() + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return run {
            when (viewType) {
                VIEW_TYPE_HEADER -> {

                    val generatedBinding = SelectorFormBinding.inflate(inflater, parent, false)
                    generatedBinding.setSelectedColor(selectedColor)

                    val holder = ExerciseHeaderViewHolder(
                        generatedBinding,
                        delegate,
                        fm,
                        elementsToAddOrReplace.filterExerciseControl,
                        typeOfList,
                        selectedColor
                    )
                    this.headerViewHolder = holder

                    holder
                }

                else -> {
                    val generatedBinding = ItemCompactSwitchBinding.inflate(
                        inflater,
                        parent,
                        false
                    )

                    // setIndex is given the selected color here and again each time an exercise
                    // row is bound.
                    generatedBinding.setIndex(selectedColor)

                    ActivityAndSportViewHolder(
                        generatedBinding,
                        typeOfList,
                        delegate,
                        elementsToAddOrReplace.elementsSelectedToAddOrReplace,
                        selectedColor
                    )
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ExerciseHeaderViewHolder -> {
                // The header is told whether the current list is empty, using the same filter test
                // as the rows.
                holder.bind(getElementsCount() == 0)
            }
            is ActivityAndSportViewHolder -> {
                // This condition chain must mirror getElementsCount(), or the row count and the indexed
                // list disagree.
                if (elementsToAddOrReplace.filterExerciseControl.filterType == FILTER_ACTIVITIES_AND_SPORTS &&
                    elementsToAddOrReplace.filterExerciseControl.subFilterId == SUB_FILTER_SPORTS
                ) {
                    // Rows start at position 1 because of the header, so position 1 reads
                    // sports[0]; activities and exercises are shifted the same way.
                    elementsToAddOrReplace.activitiesAndSports.sports[position - 1].let { sport ->
                        holder.bindSport(sport)
                        holder.itemView.setOnClickListener {
                            delegate.onSportSelected(
                                sport
                            )
                        }
                    }
                } else if (elementsToAddOrReplace.filterExerciseControl.filterType == FILTER_ACTIVITIES_AND_SPORTS
                ) {
                    elementsToAddOrReplace.activitiesAndSports.activities[position - 1].let { activity ->
                        holder.bindActivity(activity)
                        holder.itemView.setOnClickListener {
                            delegate.onActivitySelected(
                                activity
                            )
                        }
                    }
                } else {
                    // Any filter type other than FILTER_ACTIVITIES_AND_SPORTS lands here and reads
                    // exerciseList, e.g. position 3 shows exerciseList[2].
                    elementsToAddOrReplace.exerciseList[position - 1].let { exercise ->
                        holder.binding.apply {
                            setIndex(holder.selectedColor)
                            // A non-null imageSecondary takes precedence and is loaded with an
                            // empty thumbnail request; otherwise image is loaded and scaled with
                            // fitCenter. DiskCacheStrategy.ALL keeps both the source and the
                            // transformed image on disk.
                            exercise.imageSecondary?.let { url ->
                                Glide.with(iconView).load(url)
                                    .thumbnail(Glide.with(iconView).load(null as String?))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(iconView)
                            } ?: run {
                                Glide.with(iconView).load(exercise.image)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .fitCenter()
                                    .into(iconView)
                            }
                            labelText.text = exercise.title

                            val switch = compactSwitch
                            // Swaps in a no-op listener so that setting isChecked below on a
                            // recycled view does not run a toggle listener left from an earlier
                            // bind.
                            switch.setOnCheckedChangeListener { _ -> }
                            val divider = divider
                            // In replace mode only the first entry of exercisesSelected counts, as
                            // a single choice; in any other mode the switch is on whenever any
                            // selected exercise has this id.
                            when (holder.layoutMode) {
                                ADD_OR_REPLACE_FRAGMENT_REPLACE -> {
                                    // There are three cases: this exercise is the chosen one
                                    // (checked, no cover), another one is chosen (unchecked, cover
                                    // shown), or nothing is chosen (unchecked, no cover).
                                    if (holder.elementsSelected.exercisesSelected.isNotEmpty() &&
                                        holder.elementsSelected.exercisesSelected[0].id == exercise.id
                                    ) {
                                        switch.isChecked = true
                                        divider.visibility = View.GONE
                                        divider.setOnClickListener(null)
                                    } else if (holder.elementsSelected.exercisesSelected.isNotEmpty() &&
                                        holder.elementsSelected.exercisesSelected[0].id != exercise.id
                                    ) {
                                        // The empty click listener set next makes the shown
                                        // divider consume taps instead of passing them to the row.
                                        switch.isChecked = false
                                        // Covers the item while another exercise is selected
                                        divider.setOnClickListener { }
                                        divider.visibility = View.VISIBLE
                                    } else {
                                        switch.isChecked = false
                                        divider.visibility = View.GONE
                                        divider.setOnClickListener(null)
                                    }
                                }
                                else -> switch.isChecked =
                                    holder.elementsSelected.exercisesSelected.any { it.id == exercise.id }
                            }
                            // This listener is attached only after the checked state is set, so
                            // ExerciseToggleListener reacts to user changes and not to binding.
                            switch.setOnCheckedChangeListener(
                                ExerciseToggleListener(
                                    holder,
                                    exercise
                                )
                            )
                            // A tap on the row itself goes to the delegate, separately from
                            // flipping the switch.
                            holder.itemView.setOnClickListener { delegate.onObjectiveFilterSelected(exercise) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the backing list by the same rule as onBindViewHolder. The activities-and-sports
     * filter with SUB_FILTER_SPORTS gives sports.size, the same filter with any other sub-filter
     * gives activities.size, and any other filter type gives exerciseList.size.
     */
    fun getElementsCount(): Int =
        if (elementsToAddOrReplace.filterExerciseControl.filterType == FILTER_ACTIVITIES_AND_SPORTS) {
            if (elementsToAddOrReplace.filterExerciseControl.subFilterId == SUB_FILTER_SPORTS) {
                elementsToAddOrReplace.activitiesAndSports.sports.size
            } else {
                elementsToAddOrReplace.activitiesAndSports.activities.size
            }
        } else {
            elementsToAddOrReplace.exerciseList.size
        }

    companion object {
        private const val ZERO_INDEX = 0
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_ELEMENT = 2
        private const val FILTER_ACTIVITIES_AND_SPORTS = 0
        private const val SUB_FILTER_ACTIVITIES = 0
        private const val SUB_FILTER_SPORTS = 13
        /**
         * Compared with the holder's layoutMode to switch on the single-choice replace behaviour.
         */
        private const val ADD_OR_REPLACE_FRAGMENT_REPLACE = 1
    }
}
