/*
 * Renders a header as a lazy list item, configured with a back control and white component color,
 * whose close action runs the onRetry callback.
 */
package app.classes.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components.ToolbarConfig
import app.ui.components.header
import androidx.compose.ui.graphics.Color

internal class ErrorSnackbarItem(
    private val onRetry: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        header(
            toolbarConfig = ToolbarConfig(
                isBack = true,
                onClickClose = onRetry,
                colorComponent = Color.White
            )
        )
    }
}
