/*
 * Maps a tapped tab index to the InboxCategory at that enum position and stores it.
 */
package app.ui.chat

import androidx.compose.runtime.MutableState
import app.inbox.InboxCategory

internal class ContentTypeSelected(
    private val contentType: MutableState<InboxCategory>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        contentType.value = InboxCategory.values()[index]
    }
}
