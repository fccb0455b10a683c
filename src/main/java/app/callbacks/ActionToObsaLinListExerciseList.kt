package app.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.training.ObsaLinWorkoutInfo

/**
 * The session list's action to the session's exercise list, carrying the "workoutInfo" argument
 * that ObsaLinExerciseListFragmentArgs reads (as Safe Args writes it).
 */
data class ActionToObsaLinListExerciseList(val workoutInfo: ObsaLinWorkoutInfo) : NavDirections {
    override val actionId: Int = R.id.action_to_self_training_list_exercise

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("workoutInfo", workoutInfo) }
}
