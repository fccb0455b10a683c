package workout.results

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * WorkoutDetailsInCalendarActivity's argument (what a navigation graph's Safe Args would generate,
 * read with navArgs()): the id of the workout to show, the "workoutId" extra its caller (the
 * profile's activity calendar) puts in the intent.
 */
data class WorkoutResultViewModel(val workoutId: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("workoutId", workoutId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WorkoutResultViewModel {
            val workoutId = bundle.getString("workoutId")
                ?: throw IllegalArgumentException("Required argument \"workoutId\" is missing and does not have an android:defaultValue")
            return WorkoutResultViewModel(workoutId)
        }
    }
}
