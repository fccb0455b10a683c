/*
 * A single page dot that callers place once per page. Its highlight is computed from
 * pagerState.currentPage. A tap hands the coroutine scope, the pager state and this dot's index to
 * ScrollToPageAction.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/** One dot of a pager indicator: filled for the current page; a tap scrolls to its page. */
@Composable
fun PagerTab(index: Int, pagerState: PagerState, coroutineScope: CoroutineScope, color: Color) {
    val selected = pagerState.currentPage == index
    // The modifier order matters: the 4dp padding sits outside the 8dp dot, and clip before
    // background makes the fill round. clickable comes last, so the tap target is the 8dp circle
    // only.
    Box(
        modifier = Modifier
            .padding(4.dp)
            .size(8.dp)
            .clip(CircleShape)
            .background(if (selected) color else color.copy(alpha = 0.3f))
            .clickable(onClick = ScrollToPageAction(coroutineScope, pagerState, index))
    )
}
