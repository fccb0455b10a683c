package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.elcomplex.tgcustom.R

/**
 * The legacy diary's action to the member's training plan (the training section of an ad): the plan to
 * open, null for the current one.
 */
data class ActionNavToTrainingPlan(
    val idTrainingPlan: String?
) : NavDirections {
    override val actionId: Int = R.id.action_nav_to_training_plan
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("idTrainingPlan", idTrainingPlan)
        }
}
