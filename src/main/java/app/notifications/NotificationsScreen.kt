/*
 * Builds the notifications screen as a single column: a header whose left arrow calls onClickBack,
 * a title, and a full-width "mark all as read" button. The view model comes from Koin by default.
 * Its uiStateFlow drives the conditional part. The primary color from its settings repository
 * tints both the button and the date label. When the state's data list is empty, the column also
 * shows a date label with no date and an empty-state message.
 */
package app.notifications

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.components.HeaderAssistant
import app.ui.components.HeaderAssistantConfig
import km.NotificationsHistoryViewModel
import app.viewmodels.IconTextButton
import app.viewmodels.emptyStyle
import app.viewmodels.titleStyle
import com.proyecto.elcomplex.tgcustom.R
import org.koin.androidx.compose.koinViewModel

@Composable
fun NotificationsContent(
    viewModel: NotificationsHistoryViewModel = koinViewModel(),
    onClickBack: () -> Unit
) {
    // The flow is collected only while the lifecycle is at least STARTED. Each new uiState
    // emission recomposes this function.
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // This color is read once per composition and shared by the button and the empty-state
    // DateLabel, so both stay the same tint.
    val color = viewModel.settingsRepository.colors.primaryColor()
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The back callback is wired to the left arrow's click.
            HeaderAssistant(
                headerAssistantConfig = HeaderAssistantConfig(
                    iconLeft = R.drawable.ic_arrow_left_header,
                    onClickLeftIcon = onClickBack
                )
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = stringResource(R.string.txt_notifications_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
                style = titleStyle()
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The click only calls markAllAsRead. Anything it changes reaches this screen through
            // uiStateFlow, which is collected above.
            IconTextButton(
                text = stringResource(R.string.txt_mark_all_as_read),
                icon = painterResource(R.drawable.ic_check_cicle_line),
                color = color,
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                    .fillMaxWidth(),
                onClick = {
                    viewModel.markAllAsRead()
                }
            )
        }
        // The label and the message are added only for an empty list. With a non-empty list, the
        // column ends at the button.
        if (uiState.data.isEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // DateLabel gets neither dateString nor timeZoneData here, so it renders its "--"
                // placeholder.
                DateLabel(color = color)
            }
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = stringResource(R.string.txt_have_not_notifications),
                    style = emptyStyle(),
                    modifier = Modifier
                        .padding(start = 24.dp, top = 24.dp, end = 24.dp)
                )
            }
        }
    }
}
