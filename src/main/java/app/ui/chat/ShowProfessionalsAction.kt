/*
 * Switches the shared tab state to professionals when invoked, whatever tab was showing.
 */
package app.ui.chat

import androidx.compose.runtime.MutableState
import app.inbox.InboxCategory

internal class ShowProfessionalsAction(
    private val contentType: MutableState<InboxCategory>
) : () -> Unit {
    override fun invoke() {
        contentType.value = InboxCategory.PROFESSIONALS
    }
}
