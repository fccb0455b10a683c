/*
 * Wraps the single required navigation argument for the health test screen and rebuilds it from a
 * Bundle. fromBundle checks, in order, that the key is present, that the argument type is
 * Parcelable or Serializable, and that the stored value is non-null, throwing at the first failed
 * check. customization returns the same instance as healthTestArguments.
 */
package app.healthtest.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import java.io.Serializable

data class HealthTestActivityArgs(
    val healthTestArguments: HealthTestArguments
) : NavArgs {
    /** The same arguments, as the info snack's dispatcher reads them (callbacks2 CallbackDispatcher 11). */
    val customization: HealthTestArguments get() = healthTestArguments

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HealthTestActivityArgs {
            // Sets the bundle's class loader to this app's loader so a custom Parcelable can be
            // unmarshalled when it is read.
            bundle.classLoader = HealthTestActivityArgs::class.java.classLoader
            if (!bundle.containsKey("healthTestArguments")) {
                throw IllegalArgumentException("Required argument \"healthTestArguments\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(HealthTestArguments::class.java) &&
                !Serializable::class.java.isAssignableFrom(HealthTestArguments::class.java)
            ) {
                throw UnsupportedOperationException(HealthTestArguments::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null still ends in IllegalArgumentException.
            val healthTestArguments = bundle.get("healthTestArguments") as HealthTestArguments?
                ?: throw IllegalArgumentException("Argument \"healthTestArguments\" is marked as non-null but was passed a null value.")
            return HealthTestActivityArgs(healthTestArguments)
        }
    }
}
