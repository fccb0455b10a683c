package actions

/** A row whose button is switched on and off from outside (diary.ToggleViewHolder: the custom poll's send button). */
interface ToggleListener {
    fun setEnabled(enabled: Boolean)
}
