package app.weight.ui

import app.health.weight.WeightHistoryItem

class StringFieldCallback(
    private val onValueChanged: (String) -> Unit,
    private val fieldState: WeightHistoryItem
) : () -> Unit {
    /**
     * Reads dateText at call time, so later changes to the item are seen.
     */
    override fun invoke() {
        val value = fieldState.dateText
        onValueChanged(value)
    }
}
