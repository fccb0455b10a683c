package app.weight.ui

import app.health.weight.WeightHistoryItem

class StringFieldClickHandler(
    private val onValueChanged: (String) -> Unit,
    private val fieldState: WeightHistoryItem
) : () -> Unit {
    /**
     * Reads dateText when clicked and forwards it to the change callback.
     */
    override fun invoke() {
        val value = fieldState.dateText
        onValueChanged(value)
    }
}
