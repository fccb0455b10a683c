package app.classes.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components.ToolbarConfig
import app.ui.components.header
import z0.r_2

/**
 * Header item whose close action calls onRetry; the scope parameter is unused.
 */
internal class ErrorSnackbarItem(
    private val onRetry: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        header(
            toolbarConfig = ToolbarConfig(
                isBack = true,
                onClickClose = onRetry,
                colorComponent = r_2(r_2.d)
            )
        )
    }
}
