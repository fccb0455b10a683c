/*
 * Suspends until the pager finishes animating to the requested page.
 */
package app.ui.components

import com.google.accompanist.pager.PagerState

internal suspend fun ScrollToPageEffect(pagerState: PagerState, page: Int) {
    pagerState.animateScrollToPage(page)
}
