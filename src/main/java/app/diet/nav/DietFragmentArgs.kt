/*
 * Rebuilds DietFragment's navigation arguments from a Bundle; the optional dietDay entry becomes
 * the data class field, or null when it is absent.
 */
package app.diet.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.diet.DietViewData
import java.io.Serializable

/**
 * Navigation arguments of DietFragment.
 */
data class DietFragmentArgs(val dietDay: DietViewData? = null) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DietFragmentArgs  {
            // Setting the class loader lets the bundle unmarshal DietViewData from parcelled data.
            bundle.classLoader = DietFragmentArgs::class.java.classLoader
            val __dietDay : DietViewData? = if (bundle.containsKey("dietDay")) {
                // Runtime guard: if DietViewData is neither Parcelable nor Serializable, reading
                // the argument fails with UnsupportedOperationException.
                if (!Parcelable::class.java.isAssignableFrom(DietViewData::class.java) &&
                    !Serializable::class.java.isAssignableFrom(DietViewData::class.java)) {
                    throw UnsupportedOperationException(DietViewData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.get("dietDay") as DietViewData?
            }
            else {
                // A bundle without the key, such as an empty one, gives DietFragmentArgs(null),
                // the same as the default.
                null
            }
            return DietFragmentArgs(__dietDay)
        }

    }

}
