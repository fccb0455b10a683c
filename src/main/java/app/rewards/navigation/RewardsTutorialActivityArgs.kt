/*
 * Carries the openBeforeRewards flag for a navigation destination and restores it from a Bundle,
 * falling back to false.
 */
package app.rewards.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class RewardsTutorialActivityArgs(
    val openBeforeRewards: Boolean = false,
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): RewardsTutorialActivityArgs {
            bundle.setClassLoader(RewardsTutorialActivityArgs::class.java.classLoader)
            return RewardsTutorialActivityArgs(
                openBeforeRewards = if (bundle.containsKey("openBeforeRewards")) {
                    // getBoolean also returns false for a missing key, so both branches agree with
                    // the constructor default.
                    bundle.getBoolean("openBeforeRewards")
                } else {
                    false
                },
            )
        }
    }
}
