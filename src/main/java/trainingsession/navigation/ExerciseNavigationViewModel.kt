package trainingsession.navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.training.Exercise

/**
 * The arguments of AddOrReplaceExerciseDetailFragment (its navArgs): the exercise shown and the
 * mode, 0 add or 1 replace.
 */
data class ExerciseNavigationViewModel(val exercise: Exercise, @JvmField val mode: Int = 0) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("exercise", exercise)
        putInt("mode", mode)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExerciseNavigationViewModel {
            bundle.classLoader = ExerciseNavigationViewModel::class.java.classLoader
            @Suppress("DEPRECATION")
            val exercise = bundle.getParcelable<Exercise>("exercise")
                ?: throw IllegalArgumentException("Required argument \"exercise\" is missing")
            return ExerciseNavigationViewModel(exercise, bundle.getInt("mode", 0))
        }
    }
}
