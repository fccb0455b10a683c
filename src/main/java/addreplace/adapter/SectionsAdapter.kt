/*
 * Shows a fixed three-row list: the filter header, an activities section and a sports section.
 * Each section holds its own nested RecyclerView, fed by a SportsActivitiesAdapter. A section's
 * view type is also the resource selector handed to that nested adapter, so VIEW_TYPE_SPORT must
 * keep the value SportsActivitiesAdapter treats as sports. Both sections read
 * ElementsToAddOrReplace.activitiesAndSports and share elementsSelectedToAddOrReplace through
 * SportsContainerViewHolder, so switch changes in either nested list edit the same selection
 * object.
 */
package addreplace.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.training.view.ExerciseFilterListener
import app.ui.binding.ListBinding
import binding.SelectorFormBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import training.ui.ExerciseHeaderViewHolder
import listeners.ElementsListListener

internal class SectionsAdapter(
    private val typeOfList: Int,
    private val elementsToAddOrReplace: ElementsToAddOrReplace,
    private val fm: FragmentManager,
    delegate: ExerciseFilterListener,
    private val selectedColor: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passed to the header and to every nested adapter, so all section rows report through the
     * same listener.
     */
    private val delegate: ExerciseFilterListener = delegate

    /**
     * Holds the holder from the latest header creation; it is null before that.
     */
    var headerViewHolder: ExerciseHeaderViewHolder? = null

    /** Told when the elements shown change (callbacks.CallbackDispatcher 3 reads it). */
    @JvmField var listener: ElementsListListener? = null

    /**
     * Position 0 is the header, 1 is the activities section, and any other position, in practice
     * 2, is the sports section.
     */
    override fun getItemViewType(position: Int) =
        when (position) {
            HEADER_INDEX -> VIEW_TYPE_HEADER
            ACTIVITY_INDEX -> VIEW_TYPE_ACTIVITY
            else -> VIEW_TYPE_SPORT
        }

    /**
     * Always three rows, whether or not the sections have content; empty sections are hidden when
     * bound instead.
     */
    override fun getItemCount(): Int = 3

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
                    // Both section types inflate the same list layout; which list fills it is
                    // decided at bind time.
                    val generatedBinding = ListBinding.inflate(
                        inflater,
                        parent,
                        false
                    )

                    SportsContainerViewHolder(
                        generatedBinding,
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
                // isEmptyList is true only when sports and activities are both empty.
                holder.bind(isEmptyList())
            }
            else -> {
                // Every non-header holder is a SportsContainerViewHolder, since onCreateViewHolder
                // builds no other kind.
                holder as SportsContainerViewHolder
                with(holder.binding) {
                    val content = elementsToAddOrReplace.activitiesAndSports
                    // The view type for this position becomes the nested adapter's resource
                    // selector: VIEW_TYPE_SPORT (3) lists sports and VIEW_TYPE_ACTIVITY (4) lists
                    // activities.
                    val resourceSelected = getItemViewType(position)
                    if (resourceSelected == VIEW_TYPE_SPORT) {
                        // An empty sports list hides both the title and the list. Otherwise both
                        // are made visible again, because a recycled row may have been hidden
                        // before.
                        if (content.sports.isNullOrEmpty()) {
                            (this.firstView as TextView).visibility = View.GONE
                            (this.listView as RecyclerView).visibility = View.GONE
                        } else {
                            (this.firstView as TextView).visibility = View.VISIBLE
                            (this.listView as RecyclerView).visibility = View.VISIBLE
                            this.firstView.text =
                                holder.itemView.context.getString(R.string.txt_filter_sport)
                            // A new nested adapter is built on each bind, reading the current
                            // content and the shared selection.
                            val adapter = SportsActivitiesAdapter(
                                delegate,
                                content,
                                resourceSelected,
                                holder.elementsSelected,
                                holder.selectedColor
                            )
                            (this.listView as RecyclerView).adapter = adapter
                        }
                    } else if (resourceSelected == VIEW_TYPE_ACTIVITY) {
                        // Activities follow the same show-or-hide rule, titled with the
                        // sport-center classes string.
                        if (content.activities.isNullOrEmpty()) {
                            (this.firstView as TextView).visibility = View.GONE
                            (this.listView as RecyclerView).visibility = View.GONE
                        } else {
                            (this.firstView as TextView).visibility = View.VISIBLE
                            (this.listView as RecyclerView).visibility = View.VISIBLE
                            this.firstView.text =
                                holder.itemView.context.getString(R.string.txt_sport_center_classes)
                            val adapter = SportsActivitiesAdapter(
                                delegate,
                                content,
                                resourceSelected,
                                holder.elementsSelected,
                                holder.selectedColor
                            )
                            (this.listView as RecyclerView).adapter = adapter
                        }
                    }
                }
            }
        }
    }

    /**
     * Drives the header's empty state; an empty list of only one kind does not count as empty.
     */
    fun isEmptyList(): Boolean =
        elementsToAddOrReplace.activitiesAndSports.sports.isEmpty() &&
            elementsToAddOrReplace.activitiesAndSports.activities.isEmpty()

    companion object {
        private const val HEADER_INDEX = 0
        private const val ACTIVITY_INDEX = 1
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_SPORT = 3
        private const val VIEW_TYPE_ACTIVITY = 4
    }
}
