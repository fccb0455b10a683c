package com.zalnerix.workout.activities

import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.toWorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import rt.e

class CreateWorkoutCloneBlockHandler(
    private val activity: CreateWorkoutActivity
) : (e<*, *>, WorkoutSuperSerieItem?) -> Unit {

    override fun invoke(cloneData: e<*, *>, superSerie: WorkoutSuperSerieItem?) {
        // Throws ClassCastException unless cloneData.v holds a WorkoutBlockDetail, and does so
        // before any activity state changes.
        val cloneBlockData = cloneData.v as WorkoutBlockDetail
        // Stored before launching, so the result callback can read the exercise and its
        // super-serie.
        activity.selectedExercise = cloneBlockData.toWorkoutExerciseItem()
        activity.selectedSuperSerie = superSerie
        activity.permissionLauncher.launch(cloneData)
    }
}
