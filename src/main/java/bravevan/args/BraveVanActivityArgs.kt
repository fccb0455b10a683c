/*
 * Carries the single navigation argument of the BraveVan activity and rebuilds it from a Bundle.
 * fromBundle checks the key, the argument's class and nullness before building the data class, and
 * each failed check throws instead of returning.
 */
package bravevan.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.braveVan.BraveVanConfigData
import java.io.Serializable

data class BraveVanActivityArgs(
    val inductionConfigData: BraveVanConfigData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BraveVanActivityArgs {
            // Sets the class loader before reading so that the app's config class can be
            // unmarshalled from the bundle.
            bundle.setClassLoader(BraveVanActivityArgs::class.java.classLoader)
            val __inductionConfigData : BraveVanConfigData?
            if (bundle.containsKey("inductionConfigData")) {
                // Checked at runtime on the class: a type that is neither Parcelable nor
                // Serializable ends in UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(BraveVanConfigData::class.java) ||
                        Serializable::class.java.isAssignableFrom(BraveVanConfigData::class.java)) {
                    __inductionConfigData = bundle.get("inductionConfigData") as BraveVanConfigData?
                    if (__inductionConfigData == null) {
                        // A key that is present but holds null is rejected, because the argument
                        // is non-null.
                        throw IllegalArgumentException("Argument \"inductionConfigData\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(BraveVanConfigData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is an error, since the argument has no default value.
                throw IllegalArgumentException("Required argument \"inductionConfigData\" is missing and does not have an android:defaultValue")
            }
            return BraveVanActivityArgs(__inductionConfigData)
        }
    }
}
