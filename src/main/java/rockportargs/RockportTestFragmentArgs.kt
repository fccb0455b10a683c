/*
 * Rebuilds RockportTestFragment's optional `title` argument from the Bundle it was navigated with.
 */
package rockportargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of RockportTestFragment: the title HealthTestActivity passes (`title`). */
data class RockportTestFragmentArgs(val title: String? = null) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RockportTestFragmentArgs {
            // The class loader is set before reading. An absent `title` gives the default of null.
            bundle.classLoader = RockportTestFragmentArgs::class.java.classLoader
            return RockportTestFragmentArgs(bundle.getString("title"))
        }
    }
}
