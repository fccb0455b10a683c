/*
 * Lists the exercises of a super series as cards, each followed by a CardSection. Both card
 * callbacks first store the tapped exercise in a shared Ref holder. The copy action then navigates
 * to the exercise detail through onSelect, and the interaction opens a modal bottom sheet on the
 * given coroutine scope.
 */
package workout.ui

import androidx.compose.runtime.Composer
import app.editparam.ExerciseCard
import app.ui.components.CardSection
import app.workout.navigation.ExerciseForDetailExercise
import app.workout.navigation.ExerciseNavGraph
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import time.ClockFormatter

/**
 * A local helper class that implements the invoke operator (yielding Unit) for Composer
 * to draw the exercises of a super series, each followed by a card section.
 */
private class SuperSerieExercisesList(
    private val workoutItem: WorkoutItem,
    private val settings: RegionalConfigurationDataSettings?,
    private val stateFlags: Int,
    private val duration: Long,
    private val selectedHolder: Ref.ObjectRef<WorkoutExerciseItem?>,
    private val onSelect: (ExerciseForDetailExercise) -> Unit,
    private val scope: CoroutineScope,
    private val scrollState: ModalBottomSheetState
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Precondition: workoutItem must be a WorkoutSuperSerieItem, otherwise this cast throws
        // ClassCastException.
        val superSerieItem = workoutItem as WorkoutSuperSerieItem

        superSerieItem.exercises.forEach { exerciseItem ->
            val exerciseImage = exerciseItem.imageThumbnail ?: R.drawable.nofoto
            val exerciseTitle = exerciseItem.title ?: ""
            val exerciseMgi = ClockFormatter.exerciseSummary(exerciseItem, settings)

            ExerciseCard(
                timeoutMs = duration,
                imagePlaceholder = exerciseImage,
                title = exerciseTitle,
                mgi = exerciseMgi,
                headerMGI = false,
                percentageRM = false,
                customVarColorOnly = false,
                textvar = exerciseItem.state,
                onWorkoutOnCopy = object : () -> Unit {
                    // The holder is written before the null check, while navigation happens only
                    // for a non-null exercise, converted to its detail form by ExerciseNavGraph.
                    override fun invoke() {
                        selectedHolder.element = exerciseItem
                        if (exerciseItem != null) {
                            onSelect(ExerciseNavGraph.toExerciseForDetail(exerciseItem))
                        }
                    }
                },
                onInteraction = object : () -> Unit {
                    override fun invoke() {
                        selectedHolder.element = exerciseItem
                        // show() suspends while the sheet animates, so it runs in a launched
                        // coroutine instead of inline.
                        scope.launch { scrollState.show() }
                    }
                }
            )

            // A section is emitted after every card, including the last one.
            CardSection()
        }
    }
}
