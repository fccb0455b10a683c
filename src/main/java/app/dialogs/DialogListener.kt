package app.dialogs

/**
 * Cancel, dismiss and accept callbacks; ConfirmationDialogFragment invokes only onAccept.
 */
interface DialogListener {
    fun onCancel()
    fun onDismiss()
    fun onAccept()
}
