/*
 * Shows the role name of the loaded external activity as subtitle text, inset 16 dp on both sides.
 */
package app.diary.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.externalactivity.ExternalActivityUiState
import app.ui.theme.subtitleTextStyle

@Composable
fun LazyItemScope.RoleItem(scheduleState: State<ExternalActivityUiState>) {
    // A null at any step (no data yet, no role, or no name) yields an empty string, so the Text is
    // still laid out.
    val tmp0_text =
        scheduleState.value.externalActivityData
            ?.role
            ?.name ?: ""
    val tmp1_style = subtitleTextStyle()

    Text(tmp0_text, Modifier.padding(horizontal = 16.dp), style = tmp1_style)
}
