/*
 * Adapts a callback that takes a list so that it accepts one exercise: each exercise is passed on
 * wrapped as a one-item list.
 */
package app.workout.navigation

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem

class SingleExerciseListCallback(
    private val onExercisesLoaded: (List<ExerciseBankItem>) -> Unit,
) : (ExerciseBankItem) -> Unit {
    override fun invoke(exercise: ExerciseBankItem) {
        onExercisesLoaded(listOf(exercise))
    }
}
