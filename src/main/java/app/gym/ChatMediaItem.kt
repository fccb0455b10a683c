package app.gym

import android.net.Uri

/**
 * A file the member picked to send in a conversation: its content [uri] and what the content
 * resolver tells of it (display [name], MIME [type], [size] in bytes). Missing from the sources;
 * written from PreviewFileTask (fills it) and ChatViewModel (sends it).
 */
class ChatMediaItem(val uri: Uri) {
    var name: String? = null
    var type: String? = null
    var size: Long = 0L
}
