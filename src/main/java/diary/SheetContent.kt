/*
 * Returns a composable that draws a header with a close control; tapping close sends
 * PollAction.CLOSE to the given listener.
 */
package diary

import polls.PollAction
import polls.PollActionListener
import androidx.compose.runtime.Composable
import app.ui.components.ToolbarConfig
import app.ui.components.header

fun sheetContent(listener: PollActionListener): @Composable () -> Unit = {
    header(
        ToolbarConfig(
            isClose = true,
            onClickClose = {
                listener.onPollAction(PollAction.CLOSE)
            }
        )
    )
}
