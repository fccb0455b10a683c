/*
 * Lays out one PagerTab per page in a horizontally centered lazy row. Every tab gets the same
 * pagerState, color and coroutine scope.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.accompanist.pager.PagerState

@Composable
fun PagerRow(
    itemCount: Int,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    color: Color,
) {
    // This single scope is tied to this composition and handed to every tab, so anything the tabs
    // launch is cancelled when PagerRow leaves composition.
    val coroutineScope = rememberCoroutineScope()

    LazyRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        items(itemCount) { index ->
            PagerTab(
                index = index,
                pagerState = pagerState,
                coroutineScope = coroutineScope,
                color = color
            )
        }
    }
}
