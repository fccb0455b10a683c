/*
 * Accepts new text only when its length is at most maxLength, storing it and reporting it; longer
 * text is dropped.
 */
package workout.ui

import androidx.compose.runtime.MutableState

class MaxLengthTextFilter(
    private val maxLength: Int,
    private val textState: MutableState<String>,
    private val onValueChanged: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(it: String) {
        if (it.length <= maxLength) {
            textState.value = it
            onValueChanged(it)
        }
    }
}
