/*
 * Draws a horizontally centred row of 8dp round dots, one per page, and reads
 * pagerState.currentPage so the highlighted dot follows the pager. The dots only display the page;
 * they take no taps.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/** One dot per page, the current page's drawn in [color] and the others faded. */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun PagerIndicator(
    pageCount: Int,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    color: Color,
) {
    // spacedBy with CenterHorizontally puts 8dp between the dots and centres the group within the
    // full width.
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, androidx.compose.ui.Alignment.CenterHorizontally)) {
        // The dot count comes from pageCount, not from pagerState. For example, with pageCount 3
        // and currentPage 1 the second dot is fully coloured and the others are at 30% alpha. A
        // pageCount of 0 draws nothing.
        repeat(pageCount) { page ->
            val dotColor = if (page == pagerState.currentPage) color else color.copy(alpha = 0.3f)
            Box(modifier = Modifier.size(8.dp).background(dotColor, CircleShape))
        }
    }
}
