/*
 * Reads an exercise list and a selected exercise from the intent and converts each from
 * WorkoutBlockDetail to WorkoutExerciseItem. It shows the clone-loads content for them. With no
 * selected exercise, it returns RESULT_CANCELED and finishes without showing any content.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
// aliased: Intent's own (hidden) getExtra(String, Object) would take the call otherwise
import extras.getExtra as getParcelableExtraOf
import extras.getListExtra
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.toWorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import ui.base.FontScaleActivity

class CloneLoadExercisesActivity : FontScaleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing list extra becomes an empty list, so the content never gets null.
        val exercises = intent.getListExtra("EXERCISE_LIST", WorkoutBlockDetail::class.java)
            ?.map { it.toWorkoutExerciseItem() }
            ?: emptyList()

        val exercise = intent.getParcelableExtraOf("EXERCISE_SELECTED", WorkoutBlockDetail::class.java)
            ?.toWorkoutExerciseItem()

        // Only the selected exercise decides whether the screen opens. An empty list still opens
        // it.
        if (exercise != null) {
            setContent {
                ScreenScaffold {
                    CloneLoadExercisesComposable(
                        exercise = exercise,
                        exercises = exercises,
                        activity = this
                    )()
                }
            }
        } else {
            // This is set before finish so the caller receives a canceled result rather than
            // whatever result was set before.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }
}
