package app.dialogs

/**
 * Callback pair for a dialog's cancel and accept choices.
 */
interface DialogActionListener {
    fun onCancel()
    fun onAccept()
}
