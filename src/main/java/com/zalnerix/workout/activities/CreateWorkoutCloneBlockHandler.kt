/*
 * Handles a clone request by storing the first block, converted to an exercise item, and the
 * super-serie on the activity, then launching cloneLoadsLauncher with the whole pair.
 */
package com.zalnerix.workout.activities

import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.toWorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class CreateWorkoutCloneBlockHandler(
    private val activity: CreateWorkoutActivity
) : (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, WorkoutSuperSerieItem?) -> Unit {

    override fun invoke(cloneData: Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, superSerie: WorkoutSuperSerieItem?) {
        val cloneBlockData = cloneData.first
        // Only the first block is converted, and the list in the pair travels only inside the
        // launch input.
        activity.selectedExercise = cloneBlockData.toWorkoutExerciseItem()
        activity.selectedSuperSerie = superSerie
        activity.cloneLoadsLauncher.launch(cloneData)
    }
}
