/*
 * Input for SingleButtonConfirmationDialogFragment: texts, optional button label and listener, and
 * color.
 */
package app.dialogs

data class DialogConfirmationDataSingleButton(
    val title: String,
    val message: String,
    val acceptText: String?,
    val listener: DialogDismissListener?,
    val customColor: Int
)
