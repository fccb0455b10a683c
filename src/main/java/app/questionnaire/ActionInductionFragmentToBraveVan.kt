/*
 * Navigation action to the brave-van destination that carries a BraveVanConfigData under the key
 * inductionConfigData. Each read of arguments builds a new Bundle, storing the value as Parcelable
 * if its class implements Parcelable, otherwise as Serializable, and throwing
 * UnsupportedOperationException if it implements neither.
 */
package app.questionnaire

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.braveVan.BraveVanConfigData
import java.io.Serializable

data class ActionInductionFragmentToBraveVan(
    val inductionConfigData: BraveVanConfigData
) : NavDirections {
    override val actionId = R.id.action_inductionFragment_to_braveVan

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a class implementing both interfaces is stored with
            // putParcelable.
            if (Parcelable::class.java.isAssignableFrom(BraveVanConfigData::class.java)) {
                result.putParcelable("inductionConfigData", this.inductionConfigData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BraveVanConfigData::class.java)) {
                result.putSerializable("inductionConfigData", this.inductionConfigData as Serializable)
            } else {
                throw UnsupportedOperationException(BraveVanConfigData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
