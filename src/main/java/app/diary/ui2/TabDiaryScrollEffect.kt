/*
 * A suspending effect that, for a non-negative index, waits 500 ms, jumps the list to that item at
 * offset 0 and then calls onScrolled. A negative index does nothing.
 */
package app.diary.ui2

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay

private class TabDiaryScrollEffect(
    private val tabIndex: Int,
    private val pagerState: LazyListState,
    private val onScrolled: () -> Unit,
) {
    suspend fun invoke() {
        if (tabIndex < 0) return

        // delay is cancelled with the calling coroutine, and then neither the scroll nor
        // onScrolled runs.
        delay(500)
        pagerState.scrollToItem(tabIndex, 0)
        onScrolled()
    }
}
