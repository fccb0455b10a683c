/*
 * A composable item content for a lazy list that renders CenteredLoadingIndicator with the stored
 * itemId.
 */
package app.workout.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components.CenteredLoadingIndicator

class LazyItemContent(
    private val itemId: Long,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        CenteredLoadingIndicator(itemId)
    }
}
