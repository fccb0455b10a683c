package trainingsession.navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import com.google.gson.Gson
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.ExerciseImage
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData

/**
 * The arguments of AddOrReplaceExerciseDetailFragment (its navArgs), read from what
 * navigation.ExerciseDetailDirections writes: the mode (0 add, 1 replace), the session or exercise
 * worked on ("basicData", read by the Java listeners as workoutInfo) and the exercise picked from the
 * bank ("exercise" as JSON, read by them as exerciseInfo). The fragment shows that exercise as an
 * [Exercise]: its bank id, name and picture.
 */
data class ExerciseNavigationViewModel(
    @JvmField val workoutInfo: AddOrReplaceBasicData,
    @JvmField val exerciseInfo: ExercisesObjectiveFilterItem,
    @JvmField val mode: Int = 0
) : NavArgs {
    val exercise: Exercise
        get() = Exercise(
            idCircuit = 0, isCircuit = false, exercise = exerciseInfo.title, idExercise = exerciseInfo.id,
            image = ExerciseImage(exerciseInfo.image)
        )

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExerciseNavigationViewModel {
            bundle.classLoader = ExerciseNavigationViewModel::class.java.classLoader
            @Suppress("DEPRECATION")
            val basicData = bundle.getParcelable<AddOrReplaceBasicData>("basicData")
                ?: throw IllegalArgumentException("Required argument \"basicData\" is missing")
            val exerciseInfo = bundle.getString("exercise")?.let { Gson().fromJson(it, ExercisesObjectiveFilterItem::class.java) }
                ?: throw IllegalArgumentException("Required argument \"exercise\" is missing")
            return ExerciseNavigationViewModel(basicData, exerciseInfo, bundle.getInt("mode", 0))
        }
    }
}
