/*
 * Rebuilds the optional ElbeMexAction navigation argument from a Bundle. fromBundle casts the
 * value stored under "elbeMexAction" when the type is Parcelable or Serializable, throws
 * UnsupportedOperationException for any other type, and gives a null action when the key is
 * absent.
 */
package app.elbemex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.elbemex.ElbeMexAction
import java.io.Serializable

data class MainElbeMexFragmentArgs(
    val elbeMexAction: ElbeMexAction? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainElbeMexFragmentArgs {
            // Setting the class loader first lets the bundle unparcel the app's own
            // ElbeMexAction class.
            bundle.setClassLoader(MainElbeMexFragmentArgs::class.java.classLoader)
            val __elbeMexAction : ElbeMexAction?
            if (bundle.containsKey("elbeMexAction")) {
                if (Parcelable::class.java.isAssignableFrom(ElbeMexAction::class.java) ||
                        Serializable::class.java.isAssignableFrom(ElbeMexAction::class.java)) {
                    // A null stored under the key also passes the nullable cast and gives null.
                    __elbeMexAction =
                        bundle.get("elbeMexAction") as ElbeMexAction?
                } else {
                    throw UnsupportedOperationException(ElbeMexAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key yields null, the same as the constructor's default.
                __elbeMexAction = null
            }
            return MainElbeMexFragmentArgs(__elbeMexAction)
        }
    }
}
