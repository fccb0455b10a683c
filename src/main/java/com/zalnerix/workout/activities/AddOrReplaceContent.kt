/*
 * Composable content for the add-or-replace exercise screen. It reads the requested sport type
 * from the launching intent and shows the exercise bank. On confirm, it returns the chosen
 * exercises as an OK result and finishes the activity.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import app.gym.SportType
import app.workout.navigation.ExerciseBankScreen

class AddOrReplaceContent(private val activity: AddOrReplaceWorkoutExercisesActivity) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val navController = rememberNavController()

        // When the intent has no extras at all, the whole expression is null, so the bank screen
        // gets a null sport type rather than the fallback.
        val sportType = activity.intent.extras?.let { bundle ->
            val sportTypeValue = bundle.getInt("REPLACE_EXERCISE_WITH_TYPE")

            // Unknown type values fall back to strength
            try {
                // A missing key reads as 0 from getInt and goes through the same lookup; first
                // throws when no id matches, which the catch turns into the fallback.
                SportType.values()
                    .first { it.id == sportTypeValue }
            } catch (e: Exception) {
                SportType.STRENGTH
            }
        }


        ExerciseBankScreen(
            navController = navController,
            closeActivity = { activity.finish() },
            sportType = sportType,
            onClickAddOrReplaceExercise = { list ->
                activity.setResult(
                    Activity.RESULT_OK, Intent().apply {
                        // The list is copied into an ArrayList, the type this extra requires.
                        putParcelableArrayListExtra("ADD_EXERCISES_KEY", ArrayList<ExerciseBankItem>().apply {
                            addAll(list)
                        })
                    }
                )
                activity.finish()
            }
        )

    }
}
