/*
 * Lists activities or sports for logging in the calendar, under one header row with a toolbar, a
 * search field and the current filter text. Which list is shown depends on
 * filterExerciseControl.subFilterId: if it equals SPORTS the sports list is used, otherwise the
 * activities list. getElementCount, getItemCount and onBindViewHolder all make that same choice,
 * so row counts and indexes agree. Taps, filter clicks and search text go to the fragment through
 * ExerciseFilterListener, and item holders share the selection list and selectionLimit.
 */
package training.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.training.view.ExerciseFilterListener
import binding.ExerciseHeaderBinding
import binding.ItemCompactSwitchBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarFragment
import training.ui.ActivityAndSportViewHolder
import training.ui.ExerciseHeaderViewHolder

class AddOrReplaceAdapter(
    private val filterId: Int,
    private val elementsToAddOrReplace: ElementsToAddOrReplace,
    fragment: RegisterActivityLogsInCalendarFragment,
    private val selectionLimit: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set each time a header holder is created, so code outside the adapter can reach the header;
     * it stays null until the header row has been created.
     */
    var headerHolder: ExerciseHeaderViewHolder? = null

    /**
     * The fragment is held under its listener type, and every click and filter callback from the
     * header and item holders goes to it.
     */
    private val listener: ExerciseFilterListener = fragment

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> {
                val headerBinding = ExerciseHeaderBinding.inflate(inflater, parent, false)
                ExerciseHeaderViewHolder(
                    binding = headerBinding,
                    filterClickListener = listener,
                    filterControl = elementsToAddOrReplace.filterExerciseControl,
                    selectionLimit = selectionLimit
                ).also { headerHolder = it }
            }
            else -> {
                val itemBinding = ItemCompactSwitchBinding.inflate(inflater, parent, false)
                // Every non-header row gets the same holder type with the ACTIVITY value and the
                // shared selection list, whether sports or activities are being shown.
                ActivityAndSportViewHolder(
                    itemBinding,
                    ACTIVITY,
                    listener,
                    elementsToAddOrReplace.elementsSelectedToAddOrReplace,
                    selectionLimit
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ExerciseHeaderViewHolder -> {
                holder.apply {
                    // Worked out before binding, so bindSelected knows whether the current list is
                    // empty.
                    val noElements = getElementCount() == 0
                    binding.toolbar.setTitle(itemView.context.getString(R.string.txt_log_activity))
                    binding.toolbar.getToolbarBinding().apply {
                        tvToolbarRight.isVisible = false
                        imgToolbarRight.isVisible = true
                        imgToolbarRight.setOnClickListener {
                            filterClickListener.onClickFilterButton()
                        }
                    }
                    binding.apply {
                        imgFlagCloseCategory.isVisible = false
                        rcvSubFilters.root.isVisible = false
                        edtSearch.apply {
                            // The watcher is taken off while the saved filter text is put back, so
                            // restoring the text does not count as a new search; it is added again
                            // right after.
                            removeTextChangedListener(textWatcher)
                            filterControl.filterText?.let {
                                setText(it)
                            }
                            addTextChangedListener(textWatcher)
                        }
                        tvFilters.text = filterControl.txtSubFilter
                    }
                    bindSelected(noElements)
                }
            }

            else -> {
                // The list read here is chosen by filterControl.subFilterId, as in getElementCount.
                // Both lists are indexed with position - 1 to skip the header.
                when (elementsToAddOrReplace.filterExerciseControl.subFilterId) {
                    SPORTS -> {
                        (holder as ActivityAndSportViewHolder).apply {
                            // With three sports, positions 1, 2 and 3 bind sports[0], sports[1]
                            // and sports[2].
                            bindSport(elementsToAddOrReplace.activitiesAndSports.sports[position - 1])
                            itemView.setOnClickListener {
                                listener.sportSelected(elementsToAddOrReplace.activitiesAndSports.sports[position - 1].id)
                            }
                        }
                    }

                    else -> {
                        (holder as ActivityAndSportViewHolder).apply {
                            bindActivity(elementsToAddOrReplace.activitiesAndSports.activities[position - 1])
                            itemView.setOnClickListener {
                                listener.activitySelected(elementsToAddOrReplace.activitiesAndSports.activities[position - 1].id)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * One row more than the current list, for the header: an empty list still shows the header,
     * and three activities give four rows.
     */
    override fun getItemCount(): Int = getElementCount() + 1

    override fun getItemViewType(position: Int): Int =
        when {
            position == 0 -> TYPE_HEADER
            else -> TYPE_ITEM
        }

    /**
     * Has to choose the same list as onBindViewHolder, or bound positions could run past the end
     * of the list being read.
     */
    fun getElementCount(): Int =
        when (elementsToAddOrReplace.filterExerciseControl.subFilterId) {
            SPORTS -> {
                elementsToAddOrReplace.activitiesAndSports.sports.size
            }

            else -> {
                elementsToAddOrReplace.activitiesAndSports.activities.size
            }
        }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
        private const val ACTIVITY = 1
        private const val SPORTS = 13
    }

}
