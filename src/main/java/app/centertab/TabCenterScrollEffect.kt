/*
 * When label is true, waits 400 ms and then animates the list to two items before index; for
 * example, index 6 scrolls to item 4.
 */
package app.centertab

import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.delay

class TabCenterScrollEffect(
    private val label: Boolean,
    private val listState: LazyListState,
    private val index: Int
) {
    suspend operator fun invoke() {
        if (!label) {
            return
        }
        delay(400)
        listState.animateScrollToItem(index = index - 2)
    }
}
