/*
 * Rebuilds the navigation arguments from a Bundle by reading the optional ElbeMexAction stored
 * under the "elbeMexAction" key; a missing key gives a null action.
 */
package timetable.booking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.elbemex.ElbeMexAction
import java.io.Serializable

data class ElbeMexActivityArgs(val elbeMexAction: ElbeMexAction? = null): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ElbeMexActivityArgs {
            // Setting the class loader lets the bundle unmarshal a value whose class belongs to
            // this app.
            bundle.classLoader = ElbeMexActivityArgs::class.java.classLoader
            val action = if (bundle.containsKey("elbeMexAction")) {
                // This is checked by reflection at runtime: a type that is neither Parcelable nor
                // Serializable throws instead of being read.
                if (Parcelable::class.java.isAssignableFrom(ElbeMexAction::class.java) ||
                    Serializable::class.java.isAssignableFrom(ElbeMexAction::class.java)) {
                    bundle.get("elbeMexAction") as ElbeMexAction?
                } else {
                    throw  UnsupportedOperationException(ElbeMexAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else { null }

            return ElbeMexActivityArgs(action)        }
    }
}
