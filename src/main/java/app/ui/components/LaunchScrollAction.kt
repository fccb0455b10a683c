/*
 * Runs the animated pager scroll in the given scope, so non-suspending callers such as click
 * handlers can start it.
 */
package app.ui.components

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun LaunchScrollAction(scope: CoroutineScope, pagerState: PagerState, currentPage: Int) {
    scope.launch {
        TabCircleIndicatorsSuspend(pagerState = pagerState, currentPage = currentPage)
    }
}
