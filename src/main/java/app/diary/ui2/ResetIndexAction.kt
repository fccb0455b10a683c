/*
 * Sets the index state to -1, which TabDiaryScrollEffect treats as nothing to scroll to.
 */
package app.diary.ui2

import androidx.compose.runtime.MutableState

private class ResetIndexAction(
    private val indexState: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        indexState.value = -1
    }
}
