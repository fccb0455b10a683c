/*
 * Rebuilds the conversation screen's arguments from a Bundle. The required conversation is read as
 * a Parcelable or Serializable and is rejected when its key is absent or holds null, while the
 * optional staff category falls back to null.
 */
package app.navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import java.io.Serializable

data class ConversationActivityArgs(
    val conversation: ConversationActive,
    val staffcategory: String? = null
) : NavArgs {

    companion object {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConversationActivityArgs {
            // The class loader is set before any read so the bundle can unmarshal app classes such
            // as ConversationActive.
            bundle.classLoader = ConversationActivityArgs::class.java.classLoader
            val __conversation : ConversationActive?
            if (bundle.containsKey("conversation")) {
                // The check runs on the declared type, not on the stored value, so if
                // ConversationActive were neither type, every bundle that has the key would fail
                // the same way.
                if (Parcelable::class.java.isAssignableFrom(ConversationActive::class.java) ||
                    Serializable::class.java.isAssignableFrom(ConversationActive::class.java)) {
                    __conversation = bundle.get("conversation") as ConversationActive?
                } else {
                    throw UnsupportedOperationException(ConversationActive::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__conversation == null) {
                    throw IllegalArgumentException("Argument \"conversation\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"conversation\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __staffcategory : String?
            if (bundle.containsKey("staffcategory")) {
                // getString returns null for a key stored with a null value, and that is accepted
                // here because staffcategory is nullable.
                __staffcategory = bundle.getString("staffcategory")
            } else {
                __staffcategory = null
            }
            return ConversationActivityArgs(__conversation, __staffcategory)
        }
    }
}
