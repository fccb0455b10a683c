package workout.results

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * SeeWorkoutActivity's argument (what a navigation graph's Safe Args would generate): the id of the
 * workout to show, the "workoutId" extra its callers (home, self-assigned list) put in the intent.
 */
data class SeeWorkoutArgs(val workoutId: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("workoutId", workoutId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SeeWorkoutArgs {
            val workoutId = bundle.getString("workoutId")
                ?: throw IllegalArgumentException("Required argument \"workoutId\" is missing and does not have an android:defaultValue")
            return SeeWorkoutArgs(workoutId)
        }
    }
}
