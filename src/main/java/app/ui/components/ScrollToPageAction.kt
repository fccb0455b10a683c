/*
 * Packages an animated pager scroll as a () -> Unit callback, such as a button click.
 */
package app.ui.components

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToPageAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val page: Int
) : Function0<Unit> {
    override fun invoke() {
        // Each call starts a separate coroutine in scope.
        scope.launch { ScrollToPageEffect(pagerState = pagerState, page = page) }
    }
}
