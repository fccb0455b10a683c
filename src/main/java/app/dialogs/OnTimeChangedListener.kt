package app.dialogs

/**
 * Receives the picked duration as three separate fields.
 */
interface OnTimeChangedListener {
    fun onTimeSelected(hour: Int, minute: Int, second: Int)
}
