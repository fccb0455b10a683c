/*
 * Reads the optional title back from a navigation Bundle; if the key is absent, the title is null
 * rather than an error.
 */
package measurementsargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of MeasurementsFragment: the title HealthTestActivity passes (`title`). */
data class MeasurementsArgs(@JvmField val title: String? = null) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MeasurementsArgs {
            bundle.classLoader = MeasurementsArgs::class.java.classLoader
            // getString gives null when "title" was never put.
            return MeasurementsArgs(bundle.getString("title"))
        }
    }
}
