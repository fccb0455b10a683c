package diary

import actions.PollAction
import actions.PollActionListener
import androidx.compose.runtime.Composable
import app.ui.components.ToolbarConfig
import components.header

/**
 * Builds sheet content showing only a header with a close button.
 */
fun sheetContent(listener: PollActionListener): @Composable () -> Unit = {
    header(
        ToolbarConfig(
            showCloseButton = true,
            onClose = {
                listener.onAction(PollAction.CLOSE)
            }
        )
    )
}
