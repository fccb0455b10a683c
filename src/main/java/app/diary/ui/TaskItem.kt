/*
 * Shows the task title as full-width text in the dialog-title style, padded 16 dp on start, top
 * and end.
 */
package app.diary.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.externalactivity.ExternalActivityUiState
import app.ui.theme.dialogTitleStyle
import nav.externalactivities.NavExternalActivitiesArgs

@Composable
fun LazyItemScope.TaskItem(
    scheduleState: State<ExternalActivityUiState>,
    profile: NavExternalActivitiesArgs
) {
    // Falls back in order: the loaded task name, then the booking action name from the navigation
    // arguments, then an empty string. For example, before data arrives, the title shows the
    // booking action name.
    val tmp0_text =
        scheduleState.value.externalActivityData
            ?.task
            ?.name ?: profile.bookingAction.name ?: ""
    val tmp1_style = dialogTitleStyle()
    val padding = 16.dp

    Text(
        tmp0_text, Modifier.fillMaxWidth().padding(start = padding, top = padding, end = padding),
        style = tmp1_style
    )
}
