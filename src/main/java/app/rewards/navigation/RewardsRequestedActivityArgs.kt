/*
 * Carries the required RedeemViewData argument for a navigation destination and restores it from a
 * Bundle, throwing when the argument cannot be produced. fromBundle checks in order that the key
 * is present, that the type supports Parcelable or Serializable, and that the value is non-null,
 * and each check has its own exception.
 */
package app.rewards.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.rewards.home.RedeemViewData
import java.io.Serializable

data class RewardsRequestedActivityArgs(
    val rewardRequestedNavKey: RedeemViewData,
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): RewardsRequestedActivityArgs {
            // The class loader is set before reading so that a Parcelable of an app class can be
            // unmarshalled.
            bundle.setClassLoader(RewardsRequestedActivityArgs::class.java.classLoader)
            val rewardRequestedNavKey: RedeemViewData?
            if (bundle.containsKey("rewardRequestedNavKey")) {
                // Both checks test the class rather than the stored value, so for a given
                // RedeemViewData type this branch always goes the same way.
                if (Parcelable::class.java.isAssignableFrom(RedeemViewData::class.java) ||
                    Serializable::class.java.isAssignableFrom(RedeemViewData::class.java)
                ) {
                    // The cast throws ClassCastException if a value of another type is stored
                    // under this key.
                    rewardRequestedNavKey = bundle.get("rewardRequestedNavKey") as RedeemViewData?
                } else {
                    throw UnsupportedOperationException(
                        RedeemViewData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (rewardRequestedNavKey == null) {
                    throw IllegalArgumentException(
                        "Argument \"rewardRequestedNavKey\" is marked as non-null but was passed a null value.",
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"rewardRequestedNavKey\" is missing and does not have an android:defaultValue")
            }
            return RewardsRequestedActivityArgs(rewardRequestedNavKey)
        }
    }
}
