/*
 * Animates the pager to currentPage with zero page offset; it must run in a coroutine.
 */
package app.ui.components

import com.google.accompanist.pager.PagerState

suspend fun TabCircleIndicatorsSuspend(pagerState: PagerState, currentPage: Int) {
    pagerState.animateScrollToPage(
        currentPage,
        0f
    )
}
