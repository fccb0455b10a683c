/*
 * Models the navigation requests a chat tab can emit, one subclass per destination screen. Those
 * needing input carry it (a category, a conversation, or a room id with its token), and the rest
 * are singleton objects. Being sealed, the set is closed, so a handler can cover every case.
 */
package app.home2

import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory

sealed class ChatAction {
    /**
     * Open [ProfessionalForNewChatActivity]
     */
    class OpenProfessionalAction(
        val data: ProfessionalCategory,
    ) : ChatAction()

    /**
     * Open [ConversationActivity]
     */
    class OpenConversationAction(
        val data: ConversationActive,
    ) : ChatAction()

    /**
     * Open [VideoCallActivity]
     */
    class OpenVideoCallAction(
        val roomId: String,
        val token: String,
    ) : ChatAction()

    /**
     * Open [WalletComposeActivity]
     */
    object OpenWalletAction : ChatAction()

    /**
     * Open [SettingsActivity]
     */
    object OpenSettingsAction : ChatAction()

    /**
     * Open [QrActivity]
     */
    object OpenQrAction : ChatAction()
}
