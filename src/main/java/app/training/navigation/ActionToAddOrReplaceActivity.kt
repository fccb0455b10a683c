/*
 * Builds the navigation request for the add-or-replace activity destination by pairing the action
 * id with a Bundle that holds the integer "action" and the basicData object. Each read of
 * arguments builds a new Bundle, so callers never share one instance.
 */
package app.training.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import java.io.Serializable

data class ActionToAddOrReplaceActivity(
    val action: Int,
    val basicData: AddOrReplaceBasicData
) : NavDirections {
    override val actionId = R.id.action_to_add_or_replace_activity
    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            result.putInt("action", this.action)
            // The check tests the declared class rather than the instance, so every instance takes
            // the same branch. A class that implements both interfaces is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
                result.putParcelable("basicData", this.basicData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
                result.putSerializable("basicData", this.basicData as Serializable)
            } else {
                throw UnsupportedOperationException(
                    AddOrReplaceBasicData::class.java.name + " must implement Parcelable or Serializable or " +
                        "must be an Enum."
                )
            }
            return result
        }
}
