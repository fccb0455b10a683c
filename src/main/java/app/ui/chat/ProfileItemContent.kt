package app.ui.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.ClockFormatter
import w.i1_2

object ProfileItemContent {

    /**
     * Lazy list item that adds a 16.dp gap between rows.
     */
    val smallSpacerItem:  @Composable LazyItemScope.() -> Unit = {
        ClockFormatter.spacer(
            modifier = i1_2.g(Modifier, 16.dp)
        )
    }
    /**
     * A 100.dp trailing gap, so the last rows can scroll clear of overlaid content.
     */
    val largeSpacerItem:  @Composable LazyItemScope.() -> Unit = {
        ClockFormatter.spacer(
            modifier = i1_2.g(Modifier, 100.dp)
        )
    }
}
