/*
 * Carries the title, message, optional button texts and listener, and a required color for a
 * confirmation dialog.
 */
package app.dialogs

data class DialogConfirmationData(
    val title: String,
    val message: String,
    val cancelText: String? = null,
    val acceptText: String? = null,
    val listener: DialogActionListener? = null,
    val colorCustom: Int
)
