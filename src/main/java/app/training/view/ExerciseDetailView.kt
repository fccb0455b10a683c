/*
 * Adds exercise detail outcomes (opened, added, replaced, removed, loading finished) to
 * ExerciseListener's callbacks.
 */
package app.training.view

import com.zalnerix.common.entities.api.training.Exercise

interface ExerciseDetailView : ExerciseListener {
    fun onExerciseOpened(exercise: Exercise)

    fun onExerciseAdded(exercise: Exercise)

    fun onExerciseReplaced(exercise: Exercise)

    fun onExerciseRemoved(exercise: Exercise)

    fun onLoadingFinished()
}
