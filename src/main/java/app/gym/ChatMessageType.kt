package app.gym

/**
 * The outcome of picking a file for a conversation (PreviewFileTask), posted with the file's name
 * on the chat view model's errorLiveData. Missing from the sources; written from that caller.
 */
enum class ChatMessageType {
    FILE_SUCCESS,
    FILE_SIZE_NOT_SUPPORTED,
    FILE_ERROR
}
