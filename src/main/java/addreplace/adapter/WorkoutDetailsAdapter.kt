/*
 * Shows one exercise's details in a RecyclerView: a header row, one row per entry of
 * serieData.memberWorkoutDetails, an add-series row for idTypeWorkout 5..7, and an observations
 * footer. getItemCount and getItemViewType derive the layout from the workout type and the number
 * of detail entries. onCreateViewHolder turns each view type into a holder class, and
 * onBindViewHolder then configures the holder by its runtime type. Most listeners built while
 * binding receive the fragment as a SerieEditView. Per-footer maps let a later bind replace the
 * listeners that an earlier bind attached.
 */
package addreplace.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import binding.AddNewElementBinding
import binding.DescriptionBaseBinding
import binding.ItemWorkoutBinding
import binding.PlayerExerciseDetailBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.series.EditSerieData
import com.zalnerix.common.entities.api.training.workout.Execution
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment
import content.ColorResolver
import training.adapters.ActionsConstants
import training.adapters.EditSerieViewHolder
import details.ExecutionsClickListener
import training.adapters.ExerciseViewHolder as ObservationsViewHolder
import training.adapters.SearchTextWatcher
import details.SerieActionClickListener
import details.SerieClickListener
import training.adapters.SeriesViewHolder
import training.adapters.TabSelectionListener
import app.dialogs.ActionClickListener
import app.messaging.ViewClickListener
import app.ui.listeners.ViewClickListener as MessagingViewClickListener
import app.induction2.ClickRouter as ClearSearchClickListener
import app.training.view.SerieEditView

/**
 * isEditable picks active colours and edit listeners while binding. isReadOnly gates the header
 * buttons, and isMemberView and colorScheme are handed to the holders as they are created.
 */
class WorkoutDetailsAdapter(
    private val isEditable: Boolean,
    private val title: String,
    @JvmField val exercise: Exercise,
    @JvmField val executions: Array<Execution>,
    private val series: Array<HistoricalSession>,
    @JvmField val serieData: EditSerieData?,
    actions: WorkoutDetailsFragment,
    private val regionalConfig: RegionalConfigurationDataSettings,
    private val timeZoneData: TimeZoneData,
    private val childFragmentManager: FragmentManager,
    private val isReadOnly: Boolean,
    private val isMemberView: Boolean,
    private val colorScheme: Int,
    private val seriesCount: Int
    ): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps the fragment under its SerieEditView type, which is what the listeners and holders
     * receive; the constructor parameter of the same name is used only for this assignment.
     */
    private val actions: SerieEditView  = actions

    /**
     * Keeps the most recent header holder created.
     */
    var headerHolder: ActionsConstants? = null
    /**
     * Set each time onCreateViewHolder builds a footer (view type 2) and read through
     * exerciseHolder; it stays null until the first footer is created.
     */
    @JvmField var footerHolder: ObservationsViewHolder? = null

    /**
     * Remembers the tab listener attached to each footer holder, so that the next bind of that
     * holder removes it before adding a fresh one.
     */
    private val footerTabListeners = HashMap<ObservationsViewHolder, TabSelectionListener>()
    /**
     * Same bookkeeping for the search text watcher, which is attached only when the footer holder
     * is not editable.
     */
    private val footerTextWatchers = HashMap<ObservationsViewHolder, SearchTextWatcher>()

    /** The observations footer as the details screen saves and scrolls it. */
    val exerciseHolder: ObservationsViewHolder? get() = footerHolder

    /**
     * Counts the header, one add-series row for idTypeWorkout 5..7, and, when memberWorkoutDetails
     * is present, one row per entry plus the footer. Type 6 with 3 entries gives 1 + 1 + 4 = 6;
     * type 2 with 3 entries gives 1 + 0 + 4 = 5; with serieData null the count drops to 1 or 2.
     */
    override fun getItemCount() = 1 + (if(exercise.idTypeWorkout in 5..7) {
        1
    } else {
        0
    } )  + (serieData?.memberWorkoutDetails?.let { it.size + 1 } ?: 0)

    /**
     * The header check comes first, so a count of 1 yields only a header (1), and the last
     * position is otherwise the footer (2). For type 6 with 3 entries, positions 1-3 are series
     * rows (4), position 4 is the add-series row (3) and position 5 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return when(position) {
            0 -> {
                //Header
                1
            }
            itemCount - 1 -> {
                //Footer
                2
            }
            else -> {
                // 1 xor 1 is 0, so this branch is taken only when idTypeWorkout is in 5..7.
                if((1 xor if(exercise.idTypeWorkout in 5..7) {
                        1
                    } else {
                        0
                    }) == 0) {
                    if(position == itemCount - 2) {
                        //Last item
                        3
                    } else {
                        //Series data
                        4
                    }
                } else {
                    4
                }
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val editable = isEditable
        val regional = regionalConfig
        val timeZone = timeZoneData
        val editSerieData = serieData
        val serieActions = actions
        val currentExercise = exercise
        when(viewHolder) {
            is ActionsConstants -> {
                // The header is bound only when edit data exists. It then reads the date of the
                // first detail entry, so memberWorkoutDetails needs at least one entry.
                if(editSerieData != null) {
                    val datePerformed = editSerieData.memberWorkoutDetails[0].datePerformed
                    viewHolder.bind(title, currentExercise, serieActions, isReadOnly, datePerformed, timeZone, regional, series,
                        executions
                    )

                    val binding = viewHolder.binding
                    // In read-only mode the historical-sessions button is hidden; otherwise it is
                    // shown, sending code 29 to the fragment, only for idTypeWorkout 5..7.
                    // INVISIBLE keeps the button's space in the layout.
                    if(isReadOnly) {
                        binding.historicalSessionsButton.visibility = View.INVISIBLE
                    } else {
                        val idTypeWorkout = currentExercise.idTypeWorkout
                        if(idTypeWorkout in 5..7) {
                            binding.historicalSessionsButton.visibility = View.VISIBLE
                            val historicalClickListener = MessagingViewClickListener(29, serieActions)
                            binding.historicalSessionsButton.setOnClickListener(historicalClickListener)
                        } else {
                            binding.historicalSessionsButton.visibility = View.INVISIBLE
                        }
                    }

                    // With no executions, the icon's tint, listener and visibility are left as the
                    // layout or an earlier bind set them.
                    if(executions.isNotEmpty()) {
                        val view = viewHolder.itemView
                        val context = view.context
                        // When editable, the icon gets the corporate colour and a listener holding
                        // this holder, the child fragment manager and the executions; otherwise it
                        // is grey and sends action 0 to the fragment.
                        if(editable) {
                            binding.backgroundIcon.imageTintList = R.color.corporate_color.let {
                                ColorResolver.getColor(context, it)
                            }.let {
                                ColorStateList.valueOf(it)
                            }
                            val executionsClickListener = ExecutionsClickListener(
                                actionsViewHolder = viewHolder,
                                childFragmentManager = childFragmentManager,
                                executions = executions,
                                serieEditActions = serieActions
                            )

                            binding.backgroundIcon.setOnClickListener(executionsClickListener)
                        } else {
                            binding.backgroundIcon.imageTintList = R.color.gray_edit_parameters_active.let {
                                ColorResolver.getColor(context, it)
                            }.let {
                                ColorStateList.valueOf(it)
                            }

                            val actionClickListener = SerieActionClickListener(0, serieActions)
                            binding.backgroundIcon.setOnClickListener(actionClickListener)
                        }
                        // Follows the holder's own isReadOnly flag, not the adapter's.
                        binding.backgroundIcon.visibility = if(viewHolder.isReadOnly) View.GONE else View.VISIBLE
                    }
                }

            }
            is ObservationsViewHolder -> {

                val dataHolder = viewHolder
                val information = currentExercise

                dataHolder.bind(information)
                val binding = dataHolder.binding

                // Falls back to the no-observations string when the exercise's observations are
                // null or empty.
                binding.textFirst.text = dataHolder.itemView.context.run {
                    if(information.observations.isNullOrEmpty()) {
                        getString(R.string.txt_not_observations_exercise)
                    } else {
                        information.observations ?: ""
                    }
                }
                val layout = binding.tabLayout
                val tabListener = TabSelectionListener(
                    holder = dataHolder
                )

                // The listener from this holder's previous bind is removed before the new one is
                // added.
                footerTabListeners.put(dataHolder, tabListener)?.let { layout.removeOnTabSelectedListener(it) }
                layout.addOnTabSelectedListener(tabListener)
                val textWatcher = SearchTextWatcher(dataHolder, serieActions)
                // A new watcher is built on every bind. Editable footers show the clear-search
                // container and hide textSixth; non-editable footers hide the container, drop its
                // listener and attach the watcher.
                if(dataHolder.isEditable) {
                    val input = binding.searchInput
                    val container = binding.frameContainer
                    container.visibility = View.VISIBLE

                    container.setOnClickListener(
                        ClearSearchClickListener(1)
                    )
                    input.removeTextChangedListener(textWatcher)

                    binding.textSixth.visibility = View.GONE
                    input.hint = ""
                } else {
                    binding.frameContainer.visibility = View.GONE
                    binding.frameContainer.setOnClickListener(null)
                    // put returns the watcher from this holder's previous bind, which is detached
                    // first, so repeated binds do not stack watchers on one input.
                    footerTextWatchers.put(dataHolder, textWatcher)?.let { binding.searchInput.removeTextChangedListener(it) }
                    binding.searchInput.addTextChangedListener(textWatcher)
                }
            }
            is EditSerieViewHolder -> {
                val holder = viewHolder
                holder.binding.run {
                    addLabel.text = holder.itemView.context.getString(R.string.btn_txt_add_series)

                    addButton.run {
                        // When editable, the tints come from the holder's primaryColor and
                        // seriesCount values, and a tap sends action 9 together with the holder;
                        // otherwise the button is grey and sends code 29 to the fragment.
                        if(editable) {
                            backgroundTintList = ColorStateList.valueOf(holder.primaryColor)
                            imageTintList = ColorStateList.valueOf(holder.seriesCount)
                            setOnClickListener(ActionClickListener(9, holder, serieActions))
                        } else {
                            backgroundTintList = ColorResolver.getColor(holder.itemView.context, R.color.gray_edit_parameters_active).let {
                                ColorStateList.valueOf(it)
                            }
                            setOnClickListener(ViewClickListener(29, serieActions))
                        }
                    }
                    // An editable holder hides the label, the button and the whole row, so the
                    // add-series row is visible only for a non-editable holder.
                    addLabel.visibility = if(holder.isEditable) View.GONE else View.VISIBLE
                    addButton.visibility = if(holder.isEditable) View.GONE else View.VISIBLE
                    holder.itemView.visibility = if(holder.isEditable) View.GONE else View.VISIBLE
                }
            }
            is SeriesViewHolder -> {

                val data = editSerieData

                if(data != null) {
                    val holder = viewHolder
                    val info = currentExercise
                    val idTypeWorkout = info.idTypeWorkout
                    // Position 0 is the header, so adapter position p binds detail entry p - 1.
                    val records = data.memberWorkoutDetails[position-1]

                    // For idTypeWorkout 5..7, itemCount - 3 is the number of detail entries
                    // (header, add row and footer taken away), so 3 entries give 6 - 3 = 3. Other
                    // types get -2 but never reach the check below, because isHistorical is then
                    // true.
                    val last = when(info.idTypeWorkout in 5..7) {
                        true -> {
                            itemCount - 3
                        }
                        else -> {
                            -2
                        }
                    }

                    holder.bindTitle(idTypeWorkout, position)

                    // firstLayout is shown only for types 5..7 with a non-editable holder, and
                    // even then only when there are at least two detail entries.
                    val isHistorical = !(idTypeWorkout in 5..7) || holder.isEditable

                    val result = holder.binding
                    if(isHistorical) {
                        result.firstLayout.visibility = View.GONE
                    } else {
                        result.run {
                            if(last < 2) {
                                firstLayout.visibility = View.GONE
                            } else {
                                firstLayout.visibility = View.VISIBLE

                                val context = root.context
                                // The icon and title share one colour: the holder's primaryColor
                                // when editable, the grey active-parameter colour otherwise. The
                                // listener carries that flag and this row's record.
                                val primaryColor = if(editable) {
                                    holder.primaryColor
                                } else {
                                    ColorResolver.getColor(context, R.color.gray_edit_parameters_active)
                                }
                                icon.imageTintList = ColorStateList.valueOf(primaryColor)
                                titleView.setTextColor(primaryColor)

                                val serieClickListener = SerieClickListener(editable, serieActions, records)

                                firstLayout.setOnClickListener(serieClickListener)
                            }
                        }
                    }

                    // Runs for every series row, whatever was decided about firstLayout above.
                    holder.bindSeries(info.idTypeWorkout, records, editable, regional, timeZone, serieActions)
                }
            }
        }
    }

    /**
     * View type 1 builds the header, 2 the footer, 3 the add-series row and anything else a series
     * row. isMemberView goes to every holder, and colorScheme to each holder or its binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val from = LayoutInflater.from(parent.context)

        val context = parent

        val memberView = isMemberView
        val color = colorScheme
        return when(viewType) {

            2 -> {
                // The footer's search text starts from serieData's observation, which is null
                // without edit data; the apply below records the holder in footerHolder.
                val footer = DescriptionBaseBinding.inflate(from, context, false).apply {
                    setValueIndex(color)
                }
                return ObservationsViewHolder(
                    searchText = serieData?.observation,
                    binding = footer,
                    isEditable = memberView
                ).apply {
                    this@WorkoutDetailsAdapter.footerHolder = this
                }
            }
            3 -> {
                val add = AddNewElementBinding.inflate(from, context)
                EditSerieViewHolder(serieData, add, isMemberView, colorScheme, seriesCount)
            }
            1 -> {
                // Inflates a new header holder, and the apply stores it.
                val header = run {
                    val data = PlayerExerciseDetailBinding.inflate(from, context, false).apply {
                        setIndex(color)
                    }
                    ActionsConstants(data, memberView, false, color)
                }.apply {
                    headerHolder = this
                }

                return header
            }
            else -> {
                return ItemWorkoutBinding.inflate(from, context, false).apply {
                    setVisibility(color)
                }.let {
                    SeriesViewHolder(
                        binding = it,
                        isEditable = memberView,
                        fragmentManager = childFragmentManager,
                        primaryColor = color
                    )
                }
            }
        }
    }
}
