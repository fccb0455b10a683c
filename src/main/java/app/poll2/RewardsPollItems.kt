package app.poll2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.diary.viewmodel.PollExperienceRewardsUiState
import app.diary.viewmodel.PollRewardsViewModel
import app.poll.ui.StarRating
import app.ui.components.HeaderDoubleText
import app.ui.components.HeaderDoubleTextConfig
import app.ui.components.ToolbarConfig
import app.ui.components.header
import app.ui.support.DateUtils
import app.ui.theme.bodyTextStyle
import app.ui.theme.titleTextStyle
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.polls.PollDataItem

/**
 * The rewards poll's head: the close icon (reports the poll's id), its title and, when the poll
 * carries its details, the day it asks about written with [locale] (a date pattern) in the centre's zone.
 */
@Composable
fun PollDetailsItem(
    pollItem: PollDataItem,
    onClickClose: (idPoll: String) -> Unit,
    locale: String,
    timeZoneData: TimeZoneData
) {
    Column {
        header(ToolbarConfig(isClose = true, onClickClose = { onClickClose(pollItem.idPoll) }))
        HeaderDoubleText(
            HeaderDoubleTextConfig(
                title = stringResource(R.string.txt_comment_on),
                subtitle = pollItem.infoDetail?.let {
                    DateUtils.format(DateUtils.fromString(it.dateStart), locale, timeZoneData.timeZoneByIana)
                } ?: stringResource(R.string.txt_experience_with_us)
            )
        )
    }
}

/** How the member felt at the centre: five stars in [color]; a tap chooses that many. */
@Composable
fun FeelCenterItem(color: Color, pollState: PollExperienceRewardsUiState, actions: PollRewardsViewModel) {
    Column {
        Text(
            text = stringResource(R.string.txt_feedback),
            modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 32.dp, end = 24.dp),
            textAlign = TextAlign.Center,
            style = titleTextStyle()
        )
        StarRating(
            modifier = Modifier.padding(start = 17.dp, top = 27.dp, end = 17.dp, bottom = 27.dp),
            rating = pollState.starSelected,
            color = color,
            onClickStars = { actions.selectStars(it) }
        )
    }
}

/** What was special at the centre: the member's words, kept as they type. */
@Composable
fun SpecialInCenterItem(actions: PollRewardsViewModel, pollState: PollExperienceRewardsUiState) {
    OutlinedTextField(
        value = pollState.feedbackText,
        onValueChange = { actions.setFeedbackText(it) },
        label = { Text(stringResource(R.string.txt_special_in_center)) },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
    )
}

/** The staff section's head; a tap opens or closes the list, its arrow turned by [arrowRotation]. */
@Composable
fun HighlightStaffItem(isExpanded: Boolean, arrowRotation: Float, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(stringResource(R.string.txt_highlight_staff), modifier = Modifier.weight(1f), style = bodyTextStyle())
        Icon(
            Icons.Filled.KeyboardArrowDown,
            contentDescription = if (isExpanded) null else stringResource(R.string.txt_highlight_staff),
            modifier = Modifier.rotate(arrowRotation)
        )
    }
}

/** Searches the poll's staff by name as the member types. */
@Composable
fun SearchStaffItem(
    searchText: String,
    pollItem: PollDataItem,
    actions: PollRewardsViewModel,
    onSearchTextChange: (String) -> Unit
) {
    OutlinedTextField(
        value = searchText,
        onValueChange = {
            onSearchTextChange(it)
            actions.searchStaff(it, pollItem.staffAvailable)
        },
        label = { Text(stringResource(R.string.txt_search_staff)) },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
    )
}
