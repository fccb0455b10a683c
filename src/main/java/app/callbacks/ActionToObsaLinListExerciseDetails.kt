/*
 * Describes navigation to the exercise-details screen: the action id picks the navigation-graph
 * edge, and each read of arguments packs exerciseInfo into a new Bundle under the key that
 * ObsaLinExerciseDetailsFragmentArgs.fromBundle reads back.
 */
package app.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.training.ObsaLinExerciseDetailsInfo
import java.io.Serializable

data class ActionToObsaLinListExerciseDetails(
  val exerciseInfo: ObsaLinExerciseDetailsInfo
) : NavDirections {
  override val actionId: Int = R.id.action_to_self_training_list_exercise_details

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is tested first, so a type that is both goes in as Parcelable. A type that is
      // neither throws here, when arguments is read rather than when the action is built.
      if (Parcelable::class.java.isAssignableFrom(ObsaLinExerciseDetailsInfo::class.java)) {
        result.putParcelable("exerciseInfo", this.exerciseInfo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ObsaLinExerciseDetailsInfo::class.java)) {
        result.putSerializable("exerciseInfo", this.exerciseInfo as Serializable)
      } else {
        throw UnsupportedOperationException(ObsaLinExerciseDetailsInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
