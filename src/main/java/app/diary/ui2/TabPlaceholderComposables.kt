/*
 * Holds a reusable lazy-list item lambda that draws an ItemPlaceholder with a fixed height of 104
 * dp. Every row that uses it therefore has the same height.
 */
package app.diary.ui2

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.ItemPlaceholder

internal object TabPlaceholderComposables {
    val placeholderContent: @Composable LazyItemScope.() -> Unit = {
        ItemPlaceholder(
            Modifier
                .height(104.dp),
        )
    }
}
