/*
 * Rebuilds the arguments of the new-chat professional list from a Bundle, where the single
 * category argument is optional: a missing key gives null, and a present key is read through the
 * bundle's generic get and then cast.
 */
package app.navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import java.io.Serializable

data class ProfessionalForNewChatActivityArgs(
    val category: ProfessionalCategory? = null
) : NavArgs {

    companion object {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfessionalForNewChatActivityArgs {
            bundle.classLoader = ProfessionalForNewChatActivityArgs::class.java.classLoader
            val __category : ProfessionalCategory?
            if (bundle.containsKey("category")) {
                if (Parcelable::class.java.isAssignableFrom(ProfessionalCategory::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProfessionalCategory::class.java)) {
                    // A key present with a null value also yields null here, because no null check
                    // follows, unlike the required arguments of the other screens.
                    __category = bundle.get("category") as ProfessionalCategory?
                } else {
                    throw UnsupportedOperationException(ProfessionalCategory::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __category = null
            }
            return ProfessionalForNewChatActivityArgs(__category)
        }
    }
}
