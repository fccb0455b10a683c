/*
 * Shows one exercise's details as a header, one row per series in serieData.memberWorkoutDetails,
 * an add-series row for workout types 5 to 7, and a footer with the observation text. The
 * companion constants link getItemViewType to onCreateViewHolder, while onBindViewHolder picks its
 * branch by holder class. Series rows read memberWorkoutDetails[position - 1] because the header
 * takes position 0. Every holder is created with editing off, and the header holder is also kept
 * in headerViewHolder.
 */
package obsalin.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.training.view.SerieEditListener
import binding.AddNewElementBinding
import binding.DescriptionBaseBinding
import binding.ItemWorkoutBinding as ItemviewEditSerieBinding
import binding.PlayerExerciseDetailBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.series.EditSerie
import com.zalnerix.common.entities.api.training.series.EditSerieData
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseDetailsFragment
import training.adapters.ActionsConstants
import training.adapters.EditSerieViewHolder
import training.adapters.ExerciseViewHolder
import training.adapters.SeriesViewHolder

class WorkoutDetailsAdapter(
    private val title: String,
    private val serieData: EditSerieData?,
    private val exercise: Exercise,
    actions: ObsaLinExerciseDetailsFragment,
    private val regionalConfig: RegionalConfigurationDataSettings,
    private val timeZoneData: TimeZoneData,
    private val displayMode: Int,
    private val accentColor: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are view type codes, and each must map to one onCreateViewHolder branch.
     */
    companion object {
        private const val headerElement = 1
        private const val footerElement = 2
        private const val addButtonElement = 3
        private const val editSerieElement = 4
    }

    private val actions: SerieEditListener = actions
    /**
     * Set when the header holder is created, and replaced if it is created again; reading it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var headerViewHolder: ActionsConstants

    override fun getItemCount(): Int {
        // Workout types 5 to 7 reserve an extra position for the add button
        val addNewSerie = if (exercise.idTypeWorkout in 5..7) 2 else 1
        // The first term counts the footer plus, for types 5 to 7, the add row; the second counts
        // the series plus the header. Type 6 with three series gives 2 + 4 = 6 rows. With null
        // serieData, type 6 gives 2 rows (header and footer), and any other type gives 1 (the
        // header alone).
        return addNewSerie + (serieData?.memberWorkoutDetails?.let { it.size + 1 } ?: 0)
    }

    override fun getItemViewType(position: Int): Int {
        // Cases are tried in order, so position 0 is always the header even when itemCount is 1 or
        // 2. Type 6 with three series gives 0 header, 1 to 3 series, 4 add row and 5 footer; type
        // 1 with three series gives 0 header, 1 to 3 series and 4 footer.
        return when (position) {
            0 -> {
                // Header
                headerElement
            }
            itemCount - 1 -> {
                // Footer
                footerElement
            }
            itemCount - 2 -> {
                if (exercise.idTypeWorkout in 5..7) {
                    // Add button element
                    addButtonElement
                } else {
                    // Series
                    editSerieElement
                }
            }
            else -> {
                // Series
                editSerieElement
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ActionsConstants -> {
                // Header
                holder.bind(title, exercise, actions, false, "", timeZoneData, regionalConfig)
            }
            is ExerciseViewHolder -> {
                // Footer
                holder.bind(exercise)
                holder.binding.apply {
                    // isVisible = false hides layoutThird and frees its space, while tab 0 below
                    // is made invisible and keeps its space.
                    layoutThird.isVisible = false
                    layoutFirst.isVisible = true
                    // Selects the second tab before hiding the first, so the visible tab is the
                    // selected one.
                    tabLayout.selectTab(tabLayout.getTabAt(1))
                    tabLayout.getTabAt(0)?.view?.isInvisible = true
                    group.isVisible = true
                }
            }
            is EditSerieViewHolder -> {
                // Add Button Element
                holder.binding.let { binding ->
                    binding.addLabel.text = holder.itemView.context.getString(R.string.btn_txt_add_series)
                    val color = ContextCompat.getColor(holder.itemView.context, R.color.gray_edit_parameters_active)
                    binding.addButton.backgroundTintList = ColorStateList.valueOf(color)
                    binding.addButton.setOnClickListener {
                        actions.onSaveClicked()
                    }
                }
            }
            is SeriesViewHolder -> {
                // Series
                serieData?.let { serieData ->
                    val typeWorkout = exercise.idTypeWorkout
                    // Series positions start at 1, so position - 1 is the list index. serieData is
                    // never null here, because the row count adds no series rows when it is null.
                    val serie: EditSerie = serieData.memberWorkoutDetails[position - 1]
                    // Gets the adapter position, so the first series passes 1.
                    holder.bindTitle(typeWorkout, position)
                    holder.binding.apply {
                        val activeColor = ContextCompat.getColor(root.context, R.color.gray_edit_parameters_active)
                        icon.imageTintList = ColorStateList.valueOf(activeColor)
                        titleView.setTextColor(activeColor)
                        // Tapping the row's first layout calls onSaveClicked, as the add button
                        // does.
                        firstLayout.setOnClickListener {
                            actions.onSaveClicked()
                        }
                    }
                    holder.bindSeries(typeWorkout, serie, isEditable = false, regionalConfig, timeZoneData, actions)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            headerElement -> {
                val binding = PlayerExerciseDetailBinding.inflate(inflater, parent, false).apply {
                    setIndex(displayMode)
                }
                ActionsConstants(binding, isDarkTheme = false, isFocusMode = false, displayMode).also {
                    headerViewHolder = it
                }
            }
            footerElement -> {
                // The footer's text comes from serieData's observation, which is null when
                // serieData is null.
                ExerciseViewHolder(
                    searchText = serieData?.observation,
                    binding = DescriptionBaseBinding.inflate(inflater, parent, false).apply {
                        setValueIndex(displayMode)
                    },
                    isEditable = false
                )
            }
            addButtonElement -> {
                EditSerieViewHolder(
                    serie = serieData,
                    binding = AddNewElementBinding.inflate(inflater, parent).apply {
                        setIconVisibility(displayMode)
                        setLabelVisibility(accentColor)
                    },
                    isEditable = false,
                    primaryColor = displayMode,
                    seriesCount = accentColor
                )
            }
            else -> {
                SeriesViewHolder(
                    binding = ItemviewEditSerieBinding.inflate(inflater, parent, false).apply {
                        setVisibility(displayMode)
                    },
                    fragmentManager = null,
                    isEditable = false,
                    primaryColor = displayMode
                )
            }
        }
    }
}
