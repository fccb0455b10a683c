/*
 * Shows a workout's exercises in a RecyclerView with a header row first, one row per entry of
 * listExercise, and an add row last. getItemViewType picks type 0 for the header, 2 for the last
 * row, and 3 or 1 for an exercise depending on its isCircuit flag. onCreateViewHolder turns those
 * types into holders, and onBindViewHolder dispatches on the holder's class. Exercise rows read
 * listExercise[position - 1] because the header takes position 0, and circuit rows also get a
 * position-in-circuit code from getCircuitElement. Row taps and toolbar clicks are passed to
 * actions.
 */
package obsalin.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TrainingSessionBinding
import app.training.view.ExerciseListener
import binding.AddNewElementBinding
import binding.AbstractExerciseHeaderBinding as ItemUnitTrainingExerciseBinding
import com.google.android.material.card.MaterialCardView
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.training.Exercise
import training.ui.BindingViewHolder
import training.ui.ExerciseViewHolder as CircuitExerciseViewHolder
import training.ui.HeaderWorkout as ExerciseActionListener
import training.ui.ExerciseCompactViewHolder
import training.ui.WorkoutHeaderHolder

class ExerciseListAdapter(
    private val listener: ExerciseActionListener,
    private val listExercise: ArrayList<Exercise>,
    private val actions: ExerciseListener,
    private val regionalConfig: RegionalConfigurationDataSettings,
    private val accentColor: Int,
    private val displayMode: Int,
    private val workoutLabel: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // Two rows are added to the exercises: the header and the add row. Three exercises give 5
        // rows, and an empty list still gives 2.
        return listExercise.size + 2
    }

    /**
     * Position 0 is tested before itemCount - 1, and itemCount is at least 2, so the header and
     * the add row never share a position. With three exercises, positions 1 to 3 map to list
     * indices 0 to 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            itemCount - 1 -> 2
            else -> {
                val exercise = listExercise[position - 1]
                if (exercise.isCircuit) {
                   3
                } else {
                    1
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branches are picked by holder class, so each holder must come from the matching
        // onCreateViewHolder case. The else branch casts and expects only the type 1 holder to
        // reach it.
        when (holder) {
            is WorkoutHeaderHolder -> {
                holder.bindHeader(listener, actions)
            }
            is BindingViewHolder -> {
                holder.binding.apply {
                    addLabel.text = holder.itemView.context.getString(R.string.txt_btn_add)
                    val color = ContextCompat.getColor(holder.itemView.context, R.color.gray_edit_parameters_active)
                    addButton.backgroundTintList = ColorStateList.valueOf(color)
                    addButton.setOnClickListener {
                        actions.onExerciseDeleted()
                    }
                }
            }
            is CircuitExerciseViewHolder -> {
                val exercise = listExercise[position - 1]
                // Gets the adapter position, not the list index; getCircuitElement subtracts one
                // itself.
                val circuitElement = getCircuitElement(position)
                holder.bind(exercise, actions, circuitElement)

                holder.binding.apply {
                    val context = rootGroup.context
                    (secondText as ItemUnitTrainingExerciseBinding).imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_round))
                    val exerciseBinding = secondText
                    (exerciseBinding.toolbar.secondItem as AppCompatImageView).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_more_horz))
                    exerciseBinding.toolbar.secondItem.imageTintList = ContextCompat.getColorStateList(context, R.color.gray_edit_parameters_active)
                    exerciseBinding.toolbar.firstView.setOnClickListener {
                        actions.onExerciseDeleted()
                    }
                }
                // The exercise is captured at bind time and the listener is replaced on each bind,
                // so a recycled holder reports the exercise it now shows.
                holder.itemView.setOnClickListener {
                    actions.onExerciseSelected(exercise)
                }
            }
            else -> {
                val viewHolder = holder as ExerciseCompactViewHolder
                val exercise = listExercise[position - 1]
                viewHolder.bind(exercise, actions)

                viewHolder.binding.apply {
                    imageView.setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ic_round))
                    (toolbar.secondItem as AppCompatImageView).setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ic_more_horz))
                    toolbar.secondItem.imageTintList = ContextCompat.getColorStateList(root.context, R.color.gray_edit_parameters_active)
                    toolbar.firstView.setOnClickListener {
                        actions.onExerciseDeleted()
                    }
                }
                viewHolder.itemView.setOnClickListener {
                    actions.onExerciseSelected(exercise)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than 0, 2 or 3, which here means 1, gets the compact exercise holder.
        return when (viewType) {
            0 -> {
                val binding = TrainingSessionBinding.inflateSessions(inflater, parent)
                WorkoutHeaderHolder(binding, workoutLabel)
            }
            2 -> {
                val binding = AddNewElementBinding.inflate(inflater, parent)
                // The accent colour is set once at creation; onBindViewHolder later sets a gray
                // backgroundTintList on the same button.
                binding.addButton.setBackgroundColor(accentColor)
                BindingViewHolder(binding, false, accentColor, displayMode)
            }
            3 -> {
                val binding = TrainingSessionBinding.inflateCircuitExercise(inflater, parent)
                CircuitExerciseViewHolder(binding, regionalConfig, false, accentColor)
            }
            else -> {
                val binding = ItemUnitTrainingExerciseBinding.inflate(inflater, parent, false)
                ExerciseCompactViewHolder(binding, regionalConfig, false, accentColor)
            }
        }
    }

    /** Position of an exercise within its circuit.
     *  Returns 1 if the previous exercise does not continue the same circuit.
     *  Returns 2 if the next exercise continues the circuit.
     *  Returns 3 otherwise, at the end of the circuit. */
    private fun getCircuitElement(position: Int): Int {
        // Turns the adapter position into a list index by removing the header offset.
        val arrayPosition = position - 1
        val previous = arrayPosition - 1
        // Example with idCircuit A, A, A, B where the first three are circuits: index 0 has no
        // previous, so 1; index 1 matches its previous and its next, so 2; index 2 matches its
        // previous but index 3 differs, so 3.
        return if (previous >= 0 && listExercise[arrayPosition].idCircuit == listExercise[previous].idCircuit) {
            // Only circuit rows call this, so the current entry is a circuit here and the test
            // reduces to whether the previous entry is a circuit too. If it is not, the row starts
            // a new run and gets 1.
            if (!listExercise[arrayPosition].isCircuit || listExercise[previous].isCircuit) {
                // The size check keeps the last exercise from reading past the end of the list;
                // that exercise then gets 3.
                if (arrayPosition + 1 < listExercise.size && listExercise[arrayPosition].idCircuit == listExercise[arrayPosition + 1].idCircuit && listExercise[arrayPosition + 1].isCircuit) {
                    2
                } else {
                    3
                }
            } else {
                1
            }
        } else {
            1
        }
    }
}
