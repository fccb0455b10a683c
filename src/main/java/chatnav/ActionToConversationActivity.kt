package chatnav

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.chat.ConversationActive

/**
 * The new chat's way to the conversation opened (`action_to_conversation_activity`, to
 * ConversationActivity with its "conversation" argument). Missing from the sources (a Safe Args
 * direction); written from the new chat's result observers (ui/callbacks/CallbackDispatcher
 * case 12 and app/callbacks2/FragmentCallback case 4, which named it chatnavigation.ConversationNavigation).
 */
class ActionToConversationActivity(private val conversation: ConversationActive) : NavDirections {
    override val actionId: Int = R.id.action_to_conversation_activity
    override val arguments: Bundle
        get() = bundleOf("conversation" to conversation, "staffcategory" to null)
}
