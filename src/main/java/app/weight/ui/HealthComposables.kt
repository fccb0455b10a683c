/*
 * A lazy-list item body is held as a value: a 24 dp spacer, matching placeholderComposable and
 * spacerComposable.
 */
package app.weight.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val emptyItemComposable: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(24.dp))
}
