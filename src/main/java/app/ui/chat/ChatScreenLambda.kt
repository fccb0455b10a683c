/*
 * Captures every argument of ChatTabLayout as a field and, when invoked with a Composer, passes
 * them all back to ChatTabLayout along with that Composer. The object can be stored and invoked
 * later as a two-argument function. The data, callbacks and flags are fixed when it is built, so
 * each call draws the same state.
 */
package app.ui.chat

import androidx.compose.runtime.Composer
import app.ui.chat.ChatTabLayout
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import app.inbox.InboxCategory
import app.ui.chat.ChatAction

class ChatScreenLambda(
    val title: String,
    val index: Int,
    val userId: Long,
    val subtitle: String,
    val onTitleChange: (String) -> Unit,
    val enabled: Boolean,
    val options: List<Pair<String, Boolean>>,
    val theme: InboxCategory,
    val onIndexSelected: (Int) -> Unit,
    val expanded: Boolean,
    val onItemSelected: (ChatAction) -> Unit,
    val onDismiss: () -> Unit,
    val categories: List<ProfessionalCategory>,
    val conversations: List<ConversationActive>,
    val timeZone: TimeZoneData?,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored changedFlags are forwarded with their lowest bit forced on and other bits
        // kept, so 4 becomes 5 and 5 stays 5. The changed argument of invoke is not passed on.
        ChatTabLayout(
            title = title,
            index = index,
            userId = userId,
            subtitle = subtitle,
            onTitleChange = onTitleChange,
            enabled = enabled,
            options = options,
            theme = theme,
            onIndexSelected = onIndexSelected,
            expanded = expanded,
            onItemSelected = onItemSelected,
            onDismiss = onDismiss,
            categories = categories,
            conversations = conversations,
            timeZone = timeZone,
            composer = composer,
            changedFlags = changedFlags or 1,
            defaultFlags = defaultFlags,
        )
    }
}
