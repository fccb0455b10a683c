/*
 * Carries the optional specificNavigation string for a navigation destination and rebuilds it from
 * a Bundle.
 */
package app.rewards.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class RewardsActivityArgs(
    val specificNavigation: String? = null,
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): RewardsActivityArgs {
            bundle.setClassLoader(RewardsActivityArgs::class.java.classLoader)
            return RewardsActivityArgs(
                specificNavigation = if (bundle.containsKey("specificNavigation")) {
                    bundle.getString("specificNavigation")
                } else {
                    null
                },
            )
        }
    }
}
