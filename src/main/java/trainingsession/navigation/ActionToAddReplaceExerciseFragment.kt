/*
 * Wraps an action code and an AddOrReplaceBasicData as a navigation request for the
 * action_to_add_replace_exercise_fragment action. Each read of arguments builds a new Bundle with
 * the code under "action" and the data under "basicData".
 */
package trainingsession.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import java.io.Serializable

data class ActionToAddReplaceExerciseFragment(
    val action: Int,
    val basicData: AddOrReplaceBasicData
) : NavDirections {
    override val actionId: Int = R.id.action_to_add_replace_exercise_fragment
    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("action", this@ActionToAddReplaceExerciseFragment.action)
            // The check runs on the declared class, not on the value. If AddOrReplaceBasicData is
            // Parcelable, the parcelable branch wins even when it is also Serializable. If it is
            // neither, every read of arguments throws.
            if (Parcelable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
                putParcelable(
                    "basicData",
                    this@ActionToAddReplaceExerciseFragment.basicData as Parcelable
                )
            } else if (Serializable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
                putSerializable(
                    "basicData",
                    this@ActionToAddReplaceExerciseFragment.basicData as Serializable
                )
            } else {
                throw UnsupportedOperationException("${AddOrReplaceBasicData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
