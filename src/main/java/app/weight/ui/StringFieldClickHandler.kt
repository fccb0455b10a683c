/*
 * Parameterless handler that sends the item's current dateText to onValueChanged every time it
 * runs, reading it at call time.
 */
package app.weight.ui

import com.zalnerix.health.viewmodels.WeightHistoryTypeItem

class StringFieldClickHandler(
    private val onValueChanged: (String) -> Unit,
    private val fieldState: WeightHistoryTypeItem
) : () -> Unit {
    override fun invoke() {
        val value = fieldState.dateText
        onValueChanged(value)
    }
}
