/*
 * Reads a picked file's display name, MIME type and size from the ContentResolver into
 * pendingMedia. It then reports through errorLiveData whether the file can be sent, and switches
 * sendType to file sending whatever the outcome.
 */
package chat.viewmodels

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import app.gym.ChatMediaItem
import app.gym.ChatMessageType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatViewModel.previewFile(uri: Uri, resolver: ContentResolver) {
    this.pendingMedia = withContext(Dispatchers.IO) {
        // found stays false when the query returns null or no rows, and takeIf then makes the
        // result null.
        var found = false
        ChatMediaItem(uri).apply {
            resolver.query(uri, null, null, null, null, null)?.use { c ->
                if (c.moveToFirst()) {
                    found = true
                    val index = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    name = c.getString(index)
                    type = resolver.getType(uri)
                    size = c.getLong(c.getColumnIndex(OpenableColumns.SIZE))
                }
            }
        }.takeIf { found }
    }

    // For example, a 6 MB file gives FILE_SIZE_NOT_SUPPORTED, a 2 MB file gives FILE_SUCCESS with
    // its name, and a file with no metadata gives FILE_ERROR.
    val errorMessage: Pair<ChatMessageType, String?> = this.pendingMedia?.let {
        // Files larger than 5 MB are not supported
        if (it.size > 5L * 1024 * 1024) {
            Pair(ChatMessageType.FILE_SIZE_NOT_SUPPORTED, null)
        } else {
            Pair(ChatMessageType.FILE_SUCCESS, it.name)
        }
    } ?: run {
        Pair(ChatMessageType.FILE_ERROR, null)
    }

    errorLiveData.value = errorMessage
    sendType.set(ChatViewModel.SendType.SEND_FILE_MESSAGE)
}
