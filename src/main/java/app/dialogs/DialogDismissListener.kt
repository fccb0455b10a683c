package app.dialogs

/**
 * Single callback for reacting to a dialog being dismissed.
 */
interface DialogDismissListener  {
    fun onDismiss()
}
