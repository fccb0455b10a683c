/*
 * Builds the whole poll screen as one LazyColumn: details, feeling and special sections, an
 * expandable staff list, and the answer section. Screen-local state, such as the expanded flag and
 * the search text, lives in remember. Selections come from the PollRewardsViewModel UI state,
 * which is collected as Compose state so that changes recompose the list. When the screen leaves
 * composition, the search text is cleared and the view model is reset.
 */
package app.poll2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.DisposableEffect
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import app.components.SelectableTextItem
import app.diary.viewmodel.PollRewardsViewModel
import kotlin.jvm.internal.Ref
import android.content.Context
import org.koin.androidx.compose.getViewModel

@Composable
fun PollScreen(
    data: PollDataItem,
    formatDate: String,
    timeZoneData: TimeZoneData,
    onClickClose: (idPoll: String) -> Unit,
    onSendCustomPoll: (ParamsAnswerPoll) -> Unit,
    onClickSkipPoll: (idPoll: String) -> Unit,
    mainColor: Color,
    secondaryColor: Color,
    viewModel: PollRewardsViewModel = getViewModel()
) {
    val context = LocalContext.current
    // The flag drives both the arrow angle and whether staff rows are emitted at all.
    var isExpandedHighlightStaff by remember { mutableStateOf(false) }

    var searchText by remember { mutableStateOf("") }
    // Reading pollState.value inside items ties their recomposition to every state emission.
    val pollState = viewModel.getUiState().collectAsState()
    // Rotates the expand arrow of the highlighted staff header
    val arrowRotation by animateFloatAsState(
        targetValue = if (isExpandedHighlightStaff) 180f else 0f,
        animationSpec = tween(durationMillis = 400, easing = LinearEasing)
    )
    LazyColumn(modifier = Modifier.fillMaxSize().background(Color.White)) {
        item {
            PollDetailsItem(
                pollItem = data,
                onClickClose = onClickClose,
                locale = formatDate,
                timeZoneData = timeZoneData
            )
        }

        item {
            FeelCenterItem(
                color = mainColor,
                pollState = pollState.value,
                actions = viewModel
            )
        }

        item {
            SpecialInCenterItem(
                actions = viewModel,
                pollState = pollState.value
            )
        }

        /**
         * Staff Items
         */
        if (data.staffAvailable.isNotEmpty()) {
            // The header's click toggles the flag, which adds or removes the search and staff
            // items.
            item {
                HighlightStaffItem(isExpandedHighlightStaff, arrowRotation) {
                    isExpandedHighlightStaff = isExpandedHighlightStaff.not()
                }
            }

            if (isExpandedHighlightStaff) {
                // The search field shows only above five staff: with 5 there is none, with 6 it
                // appears.
                if (data.staffAvailable.size > 5) {
                    item {
                        SearchStaffItem(
                            searchText = searchText,
                            pollItem = data,
                            actions = viewModel,
                            onSearchTextChange = { searchText = it }
                        )
                    }
                }

                // When the view model's staffList is empty, the full staffAvailable list is shown
                // instead.
                val staffList = pollState.value.staffList.ifEmpty { data.staffAvailable }
                // A row is highlighted when its idStaff equals staffSelected, and a click passes
                // that id to selectStaff.
                items(staffList) { staff ->
                    SelectableTextItem(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        isSelected = staff.idStaff == pollState.value.staffSelected,
                        text = "%s %s".format(staff.name, staff.lastName),
                        color = mainColor,
                        iconRes = -1,
                        onClick = { viewModel.selectStaff(staff.idStaff) }
                    )
                }
            }
        }

        item {
            // PollAnswerItem is rebuilt on each recomposition of this item. pollId and callId
            // receive the packed values of mainColor and secondaryColor as Long, and the context
            // is wrapped in a Ref.ObjectRef.
            with(
                PollAnswerItem(
                    pollId = mainColor.value.toLong(),
                    callId = secondaryColor.value.toLong(),
                    changedFlags = 0,
                    pollItem = data,
                    contextProvider = Ref.ObjectRef<Context>().apply { element = context },
                    pollState = pollState,
                    onSkip = onClickSkipPoll,
                    onSubmitAnswer = onSendCustomPoll
                )
            ) { PollAnswerItemContent() }
        }
    }

    // Keying on Unit runs the effect once on entry, and its disposal runs only when the screen
    // leaves composition.
    DisposableEffect(key1 = Unit) {
        onDispose {
            searchText = ""
            // The view model is reset on disposal after searchText is cleared.
            viewModel.reset()
        }
    }
}
