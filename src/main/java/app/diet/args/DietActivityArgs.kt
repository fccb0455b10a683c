/*
 * Holds the diet screen's navigation arguments and rebuilds them from a Bundle; a missing
 * "dietDay" key yields null.
 */
package app.diet.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.diet.DietViewData
import java.io.Serializable

data class DietActivityArgs(
    val dietDay: DietViewData? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : DietActivityArgs {
            var dietDay: DietViewData?

            // True when the bundle holds a "dietDay" argument
            bundle.classLoader = DietActivityArgs::class.java.classLoader
            if (bundle.containsKey("dietDay")) {
                // This type check runs at read time: if DietViewData is neither Parcelable nor
                // Serializable, any bundle holding the key throws.
                if (!Parcelable::class.java.isAssignableFrom(DietViewData::class.java)
                    && !Serializable::class.java.isAssignableFrom(DietViewData::class.java)
                ) {
                    throw UnsupportedOperationException("${DietViewData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key stored with a null value also yields null here.
                dietDay = bundle["dietDay"] as DietViewData?
            } else {
                dietDay = null
            }

            return DietActivityArgs(dietDay)
        }
    }
}
