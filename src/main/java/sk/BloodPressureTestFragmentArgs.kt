/*
 * Reads the optional title argument from a navigation bundle into an immutable args object.
 */
package sk

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of BloodPressureTestFragment: the title HealthTestActivity passes (`title`). */
data class BloodPressureTestFragmentArgs(val title: String? = null) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BloodPressureTestFragmentArgs {
            // The class loader is set before reading. If the key is missing, title is null.
            bundle.classLoader = BloodPressureTestFragmentArgs::class.java.classLoader
            return BloodPressureTestFragmentArgs(bundle.getString("title"))
        }
    }
}
