package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.chat.ConversationActive

/**
 * The legacy diary's action to a conversation (a chat push opens it): the conversation and the staff
 * category, null when none (conversation_graph's arguments).
 */
data class ActionNavToConversation(
    val conversation: ConversationActive,
    val staffcategory: String?
) : NavDirections {
    override val actionId: Int = R.id.action_nav_to_conversation
    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelable("conversation", conversation)
            putString("staffcategory", staffcategory)
        }
}
