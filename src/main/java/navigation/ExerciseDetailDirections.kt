package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.google.gson.Gson
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData

/**
 * The add/replace list's action to its exercise detail: the mode (0 add, 1 replace), the session or
 * exercise worked on and the exercise picked (as JSON, null when none).
 */
data class ExerciseDetailDirections(
    val mode: Int,
    val basicData: AddOrReplaceBasicData,
    val exercise: ExercisesObjectiveFilterItem?
) : NavDirections {
    override val actionId: Int = R.id.action_to_add_or_replace_exercise_detail
    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("mode", mode)
            putParcelable("basicData", basicData)
            putString("exercise", exercise?.let { Gson().toJson(it) })
        }
}
