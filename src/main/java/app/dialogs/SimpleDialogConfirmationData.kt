package app.dialogs

/**
 * isCancelable defaults to true; acceptText has no default and must be passed, even as null.
 */
data class SimpleDialogConfirmationData(
    val message: String,
    val isCancelable: Boolean = true,
    val acceptText: String?,
    val listener: DialogDismissListener? = null
) {
    /** A cancelable dialog with [message] and the accept button's [acceptText] (the calendar's register details). */
    constructor(message: String, acceptText: String?) : this(message, true, acceptText)
}
