/*
 * Callbacks for selecting an exercise, deleting one, and a refresh.
 */
package app.training.view

import com.zalnerix.common.entities.api.training.Exercise

interface ExerciseListener {
    fun onExerciseSelected(exercise: Exercise)

    fun onExerciseDeleted()

    fun onRefresh()
}
