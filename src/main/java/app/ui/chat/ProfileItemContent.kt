/*
 * Provides two ready-made lazy-list item lambdas, each calling ClockFormatter.spacer with a
 * fixed-height modifier; they differ only in height.
 */
package app.ui.chat

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.ClockFormatter

object ProfileItemContent {

    /**
     * Typed as a LazyItemScope extension, so it can be passed directly as an item's content.
     */
    val smallSpacerItem:  @Composable LazyItemScope.() -> Unit = {
        ClockFormatter.spacer(
            modifier = Modifier.height(16.dp)
        )
    }
    val largeSpacerItem:  @Composable LazyItemScope.() -> Unit = {
        ClockFormatter.spacer(
            modifier = Modifier.height(100.dp)
        )
    }
}
