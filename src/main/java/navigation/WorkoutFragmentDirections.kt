package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import app.training.navigation.ActionToAddOrReplaceActivity
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData

/**
 * The ways out of a session's workout (WorkoutFragment), written from its calls: an exercise's details
 * (WorkoutDetailsActivity's `workoutDetailsData`) and the add/replace screen (ActionToAddOrReplaceActivity,
 * replace mode 1 with an exercise, add mode 0 without, as CalendarExerciseListDetailsFragment opens it).
 */
object WorkoutFragmentDirections {
    fun navigateToWorkoutDetails(workoutDetailsData: WorkoutDetailsData): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.navigate_to_workout_details
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("workoutDetailsData", workoutDetailsData) }
    }

    fun actionToAddOrReplaceActivity(basicData: AddOrReplaceBasicData): ActionToAddOrReplaceActivity =
        ActionToAddOrReplaceActivity(if (basicData.exercise == null) 0 else 1, basicData)
}
