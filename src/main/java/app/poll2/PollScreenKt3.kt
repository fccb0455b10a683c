/*
 * Builds the custom poll screen as one scrolling column. It holds a header row, one row per entry
 * of the view model's customPoll state, and a footer with the send and skip buttons. On each
 * resume, the screen stores the poll id on the view model and then launches a loading coroutine
 * built from the view model and the poll.
 */
package app.poll2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.diary.viewmodel.CustomPollControlViewModel
import app.diary.viewmodel.CustomPollInitDataContinuation
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import androidx.compose.ui.graphics.Color

/**
 * for Polls Custom
 */
@Composable
fun showPollScreen(
    pollItem: PollDataItem,
    onClickClose: (String) -> Unit,
    onSendCustomPoll: (ParamsAnswerPoll) -> Unit,
    onClickSkipPoll: (String) -> Unit,
    idCenter: Long,
    idMember: Long,
    viewModel: CustomPollControlViewModel = koinViewModel(),
) {
    // The column reads this through state.value when it builds its content, so a new customPoll
    // list rebuilds the question rows. The footer receives the holder itself rather than the
    // value.
    val state = viewModel.state.collectAsState()

    // Question rows pass no key, and their content type comes from IndexedKeyLambda wrapping
    // NoKeyFunction. Every row therefore gets a null content type.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White),
        content = {
            item {
                PollItemContent(
                    onClickClose,
                    pollItem
                ).also { it.invoke(this) }
            }

            val answers = state.value.customPoll
            items(
                count = answers.size,
                key = null,
                contentType = IndexedKeyLambda(answers, NoKeyFunction),
                itemContent = { index ->
                    PollAnswerItems(
                        answers,
                        idCenter,
                        viewModel
                    ).invoke(this, index)
                },
            )

            item {
                PollSendContent(
                    idCenter,
                    idMember,
                    state,
                    viewModel,
                    onSendCustomPoll,
                    onClickSkipPoll,
                    pollItem
                ).also { it.invoke(this) }
            }
        }
    )

    // This runs on every ON_RESUME, not only the first one, so returning to the screen starts the
    // load again.
    OnLifecycleEvent { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.idPoll = pollItem.idPoll
            // The poll id is assigned just before this launch. Because the coroutine runs in
            // viewModelScope, it is tied to the view model's lifetime rather than to this
            // composition.
            viewModel.viewModelScope.launch(block = CustomPollInitDataContinuation(viewModel, pollItem))
        }
    }
}
