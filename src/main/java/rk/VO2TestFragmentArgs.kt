/*
 * Reads the optional `title` argument of VO2TestFragment from a navigation Bundle.
 */
package rk

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of VO2TestFragment: the title HealthTestActivity passes (`title`). */
data class VO2TestFragmentArgs(@JvmField val title: String? = null) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VO2TestFragmentArgs {
            // The class loader is set on the bundle before it is read. A missing `title` yields
            // null.
            bundle.classLoader = VO2TestFragmentArgs::class.java.classLoader
            return VO2TestFragmentArgs(bundle.getString("title"))
        }
    }
}
