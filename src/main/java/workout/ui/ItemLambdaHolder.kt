/*
 * Holds a fixed lazy-list item body that draws only an empty spacer 106 dp tall, with no content.
 */
package workout.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.dp

val itemContent: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = androidx.compose.ui.Modifier
            .height(106.dp),
    )
}
