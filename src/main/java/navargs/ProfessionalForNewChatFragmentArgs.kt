package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory

/**
 * The new chat's argument: the staff category chosen on the chat tab ("category", null when none;
 * ProfessionalForNewChatActivity hands it to the graph). Missing from the sources (Safe Args);
 * written from ProfessionalForNewChatFragment, which reads it as [arg].
 */
data class ProfessionalForNewChatFragmentArgs(val arg: ProfessionalCategory? = null) : NavArgs {
    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfessionalForNewChatFragmentArgs {
            bundle.classLoader = ProfessionalForNewChatFragmentArgs::class.java.classLoader
            return ProfessionalForNewChatFragmentArgs(bundle.get("category") as ProfessionalCategory?)
        }
    }
}
