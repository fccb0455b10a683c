/*
 * Rebuilds ParQFragment's arguments from a navigation bundle; an absent title reads as null.
 */
package parqargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of ParQFragment: the title HealthTestActivity passes (`title`). */
data class ParQFragmentArgs(val title: String? = null) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParQFragmentArgs {
            // Points the bundle at this class's loader before it is read.
            bundle.classLoader = ParQFragmentArgs::class.java.classLoader
            return ParQFragmentArgs(bundle.getString("title"))
        }
    }
}
