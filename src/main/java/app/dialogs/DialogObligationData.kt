package app.dialogs

/**
 * acceptText has no default, so callers must pass it, even as null.
 */
data class DialogObligationData(
    val title: String,
    val message: String,
    val cancelText: String? = null,
    val acceptText: String?,
    val listener: DialogListener? = null,
)
