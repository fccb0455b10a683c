/*
 * Lists a workout's exercises in a RecyclerView between a header row and an add-exercise footer,
 * so each adapter position is the list index plus one. getItemViewType uses isCircuit to give an
 * exercise either the circuit layout (ExerciseViewHolder) or the compact layout
 * (ExerciseCompactViewHolder). onBindViewHolder sets each row's status icon, menu tint and click
 * listeners, which report to actions. Circuit rows also work out from their neighbours whether
 * they open, continue or close a run of exercises in the same circuit. removeExercise and
 * updateExercise change listWorkout by idExerciseDetail and notify the affected positions; changes
 * made to listWorkout elsewhere need their own notify calls.
 */
package addreplace.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import binding.AbstractExerciseHeaderBinding
import binding.AddNewElementBinding
import app.chat.ui.PlaceClickListener
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.training.Exercise
import androidx.core.content.ContextCompat
import details.SerieActionClickListener
import selector.RowClickListener
import app.databinding.TrainingSessionBinding
import app.training.view.ExerciseDetailView
import workouts.AddExerciseClickListener
import training.ui.BindingViewHolder
import training.ui.HeaderWorkout
import workouts.ExerciseClickListener
import training.ui.ExerciseCompactViewHolder
import training.ui.ExerciseViewHolder
import training.ui.WorkoutHeaderHolder

/**
 * isEditable and isEditEnabled together choose between the grey restricted menu and the full
 * exercise menu. isFinished and primaryColor go to every holder except the header, and isFinished
 * also gates the restricted menu.
 */
class WorkoutListAdapter(
    private val isEditable: Boolean,
    private val listener: HeaderWorkout,
    val listWorkout: ArrayList<Exercise>,
    val actions: ExerciseDetailView,
    private val regionalConfig: RegionalConfigurationDataSettings,
    private val isEditEnabled: Boolean,
    private val isFinished: Boolean,
    private val primaryColor: Int,
    private val secondaryColor: Int,
    private val headerTitle: String,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One header and one footer surround the exercises, so an empty list still yields two rows.
     */
    override fun getItemCount(): Int {
        return listWorkout.size + 2
    }

    /**
     * The header and footer checks come first, so listWorkout is indexed only for positions
     * 1..size, at position - 1. With 3 exercises, positions 1-3 are exercises (type 3 if circuit,
     * 1 otherwise) and position 4 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> {
                // header
                0
            }
            position == itemCount - 1 -> {
                // footer
                2
            }
            listWorkout[position - 1].isCircuit -> {
                3
            }
            else -> {
                1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is WorkoutHeaderHolder -> {
                holder.bindHeader(listener, actions)
            }
            is BindingViewHolder -> {
                holder.binding.run {
                    holder.itemView.run {
                        addLabel.text = context.getString(R.string.txt_btn_add)
                        addButton.run {
                            // When editable, the tints come from the holder's mode and index
                            // values and a tap sends code 1; otherwise the button is grey and
                            // sends code 0.
                            if(isEditable) {
                                backgroundTintList = ColorStateList.valueOf(holder.mode)
                                imageTintList = ColorStateList.valueOf(holder.index)
                                setOnClickListener(AddExerciseClickListener(1, actions))
                            } else {
                                backgroundTintList = ContextCompat.getColor(holder.itemView.context, R.color.gray_edit_parameters_active).let {
                                    ColorStateList.valueOf(it)
                                }
                                setOnClickListener(AddExerciseClickListener(0, actions))
                            }
                        }
                        // The whole footer row is hidden while the holder's enabled flag is set.
                        addLabel.visibility = if(holder.enabled) View.GONE else View.VISIBLE
                        addButton.visibility = if(holder.enabled) View.GONE else View.VISIBLE
                        holder.itemView.visibility = if(holder.enabled) View.GONE else View.VISIBLE
                    }
                }
            }
            is ExerciseViewHolder -> {
                val exercise = listWorkout[position - 1]

                val first = 1
                val middle = 2
                val last = 3

                // itemCount - 2 is the number of exercises, passed to the menu listener as
                // exercisesSize.
                val itemSize = itemCount - 2

                /** place of the exercise inside its circuit */
                val index = position - 1
                // Gives first (1) unless the previous exercise shares idCircuit and either this
                // one is not a circuit item or the previous one is. In that case it gives middle
                // (2) if the next exercise shares idCircuit and is a circuit item, else last (3).
                // Example: for circuit exercises with idCircuit 7 at indexes 2-4, after a
                // different circuit at index 1, index 2 is first, 3 is middle and 4 is last.
                val circuitPosition = if((index - 1) >= 0 && (listWorkout[index].idCircuit == listWorkout[index - 1].idCircuit && (listWorkout[index].isCircuit.not() || listWorkout[index - 1].isCircuit))) {
                    if(index + 1 < listWorkout.size && (listWorkout[index].idCircuit == listWorkout[index + 1].idCircuit && (listWorkout[index + 1].isCircuit))) {
                        middle
                    } else {
                        last
                    }
                } else {
                    first
                }

                holder.bind(exercise, actions, circuitPosition)
                val image = (holder.binding.secondText as AbstractExerciseHeaderBinding).imageView
                val context = holder.binding.rootGroup.context

                val dateValidation = exercise.dateValidation
                val dateCancelation = exercise.dateCancelation
                // Completed with a validation date shows the green check, and not completed with a
                // cancellation date shows the red cancelled icon. Everything else shows the plain
                // round icon, including a completed exercise with no validation date.
                val drawable = when {
                    exercise.isCompleted && !dateValidation.isNullOrEmpty() -> {
                        R.drawable.ic_check_circle_green
                    }
                    !exercise.isCompleted && !dateCancelation.isNullOrEmpty() -> {
                        R.drawable.ic_canceled_red
                    }
                    else -> {
                        R.drawable.ic_round
                    }
                }
                image.setImageDrawable(ContextCompat.getDrawable(context,drawable))

                val more = holder.binding.secondText.toolbar.secondItem as ImageView
                more.setImageDrawable(ContextCompat.getDrawable(holder.binding.rootGroup.context,R.drawable.ic_more_horz))

                /** check if is editable **/
                if(this.isEditable.not() && this.isEditEnabled) {
                    more.imageTintList = ContextCompat.getColorStateList(holder.binding.rootGroup.context, R.color.gray_edit_parameters_active)

                    if(isFinished.not()) {
                        holder.binding.secondText.toolbar.firstView.setOnClickListener(
                            SerieActionClickListener(1, actions)
                        )
                        holder.binding.secondText.toolbar.rootView.isEnabled = true
                    } else {
                        holder.binding.secondText.toolbar.rootView.isEnabled = false
                    }
                } else {
                    more.imageTintList = ColorStateList.valueOf(primaryColor)

                    holder.binding.secondText.toolbar.firstView.setOnClickListener(
                        ExerciseClickListener(actions,
                            exercise = exercise,
                            exercisesSize = itemSize,
                            isEditable = this.isEditable
                        )
                    )
                }

                // The row listener captures the position at bind time; removeExercise rebinds the
                // remaining rows, so these captured positions are refreshed.
                holder.itemView.setOnClickListener(PlaceClickListener(position, 6, this))


            }
            else -> {
                // Rows of type 1 are created as ExerciseCompactViewHolder, and this cast relies on
                // that.
                holder as ExerciseCompactViewHolder
                val exercise = listWorkout[position - 1]

                val itemSize = itemCount - 2
                holder.bind(
                    data = exercise,
                    listener = actions
                )

                val title = holder.binding.exerciseInfo.optionTextView
                title.setTextColor(holder.primaryColor)

                val context = holder.binding.root.context
                val dateValidation = exercise.dateValidation
                val dateCancelation = exercise.dateCancelation
                val drawable = when {
                    exercise.isCompleted && !dateValidation.isNullOrEmpty() -> {
                        R.drawable.ic_check_circle_green
                    }
                    !exercise.isCompleted && !dateCancelation.isNullOrEmpty() -> {
                        R.drawable.ic_canceled_red
                    }
                    else -> {
                        R.drawable.ic_round
                    }
                }
                holder.binding.imageView.setImageDrawable(ContextCompat.getDrawable(context, drawable))

                val toolbar = holder.binding.toolbar
                (toolbar.secondItem as ImageView).setImageDrawable(ContextCompat.getDrawable(holder.binding.root.context, R.drawable.ic_more_horz))
                val more = toolbar.secondItem

                /** check if is editable **/
                if(this.isEditable.not() && this.isEditEnabled) {
                    more.imageTintList = ContextCompat.getColorStateList(holder.binding.root.context, R.color.gray_edit_parameters_active)

                    // Same restricted-menu rule as for circuit rows, but gated by the holder's
                    // selectable flag instead of isFinished.
                    if(holder.selectable.not()) {
                        toolbar.firstView.setOnClickListener(
                            SerieActionClickListener(1, actions)
                        )
                        toolbar.rootView.isEnabled = true
                    } else {
                        toolbar.rootView.isEnabled = false
                    }
                } else {
                    more.imageTintList = ColorStateList.valueOf(holder.primaryColor)
                    toolbar.firstView.setOnClickListener(
                        ExerciseClickListener(
                            exercisesClickListener = actions,
                            exercise = exercise,
                            exercisesSize = itemSize,
                            isEditable = this.isEditable
                        )
                    )
                }

                // The position is captured at bind time, as for circuit rows.
                holder.itemView.setOnClickListener(RowClickListener(this, position, 2))

            }
        }
    }

    /**
     * Type 3 uses the circuit layout and every other exercise type the compact layout; the footer
     * holder gets isFinished and both colours.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val from = LayoutInflater.from(parent.context)
        return when(viewType) {
            0 -> {

                return WorkoutHeaderHolder(TrainingSessionBinding.inflateSessions(from, parent), headerTitle)
            }
            2 -> {
                val data = AddNewElementBinding.inflate(from, parent)
                return BindingViewHolder(data, isFinished, primaryColor, secondaryColor)
            }
            3 -> {
                ExerciseViewHolder(
                    TrainingSessionBinding.inflateCircuitExercise(from, parent),
                    regionalConfig,
                    isFinished,
                    primaryColor
                    )
            }
            else -> {
                val data = AbstractExerciseHeaderBinding.inflate(from, parent, false)
                return ExerciseCompactViewHolder(data, regionalConfig, isFinished, primaryColor)
            }
        }
    }

    fun removeExercise(exercise: Exercise) {
        // The index is looked up before removal, because afterwards the exercise is no longer in
        // the list; nothing is notified when no entry has that idExerciseDetail.
        val index = indexOfExercise(exercise)
        listWorkout.remove(exercise)

        if(index >= 0) {
            // adapter positions are shifted by one for the header
            notifyItemRangeRemoved(index + 1, 1)
            // Rebinds every remaining exercise and the footer (count itemCount - 1 from position
            // 1), because circuit positions, exercisesSize and captured click positions depend on
            // order. Removing index 2 of 4 notifies position 3 as removed, then positions 1-4 as
            // changed.
            notifyItemRangeChanged(1, itemCount - 1, null)
        }
    }

    /**
     * Linear search by idExerciseDetail that returns the list index (adapter position minus one)
     * of the first match, or -1.
     */
    fun indexOfExercise(exercise: Exercise): Int {
        var index = 0
        for (exercises in listWorkout.iterator()) {
            if (exercises.idExerciseDetail == exercise.idExerciseDetail) {
                return index
            }
            index++
        }

        return -1
    }

    /**
     * Copies only the completion flag and the two dates onto the stored exercise, which is what
     * the status icon reads, and redraws that one row; an exercise not found in the list is
     * ignored.
     */
    fun updateExercise(exercise: Exercise) {
        val index = indexOfExercise(exercise)
        if(index >= 0) {
            listWorkout[index].let {
                it.isCompleted = exercise.isCompleted
                it.dateCancelation = exercise.dateCancelation
                it.dateValidation = exercise.dateValidation
            }
            notifyItemChanged(index + 1) // 1 is the header
        }
    }


}
