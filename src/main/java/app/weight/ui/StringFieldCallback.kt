/*
 * No-argument callback that passes the item's dateText to onValueChanged.
 */
package app.weight.ui

import com.zalnerix.health.viewmodels.WeightHistoryTypeItem

class StringFieldCallback(
    private val onValueChanged: (String) -> Unit,
    private val fieldState: WeightHistoryTypeItem
) : () -> Unit {
    override fun invoke() {
        // The value is read on each call, not captured when the callback is built.
        val value = fieldState.dateText
        onValueChanged(value)
    }
}
