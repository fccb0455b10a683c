/*
 * Draws the footer under the custom poll questions: a send button, a skip button, the gym label
 * and trailing space. Whether send is enabled is recomputed from the live poll state. Skipping
 * hands the skip callback and the poll to ClosePollAction.
 */
package app.poll2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.diary.viewmodel.CustomPollControlViewModel
import app.diary.viewmodel.CustomPollState
import app.ui.buttons.SendPollButton
import app.ui.components.TrainingGymLabel
import app.ui.skip.SkipButton
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem

/**
 * The state is kept as a State holder rather than as a plain value, so invoke reads the current
 * answers each time it recomposes.
 */
class PollSendContent(
    private val idCenter: Long,
    private val idMember: Long,
    private val stateHolder: State<CustomPollState>,
    private val viewModel: CustomPollControlViewModel,
    private val onSendCustomPoll: (ParamsAnswerPoll) -> Unit,
    private val onClickSkipPoll: (String) -> Unit,
    private val poll: PollDataItem,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val sendSurveyPadding = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 60.dp, end = 16.dp, bottom = 32.dp)
        // Send is enabled only when every question has a selected answer. For example, with three
        // questions and two answered, all returns false. An empty list makes all return true, so
        // the button is then enabled.
        SendPollButton(
            idCenter,
            idMember,
            sendSurveyPadding,
            stringResource(id = R.string.txt_send_poll),
            SendPollAnswerAction(viewModel, onSendCustomPoll),
            stateHolder.value.customPoll.all { it.answerSelected != null }
        )

        val skipModifierPadding = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 42.dp)
        // Skip is passed enable = true, so unlike send it is usable before any question is
        // answered.
        SkipButton(
            enable = true,
            idCenter,
            skipModifierPadding,
            stringResource(id = R.string.txt_skip_survey),
            ClosePollAction(onClickSkipPoll, poll)
        )
        TrainingGymLabel()
        // Adds 12 dp of space after the gym label at the very end of the list.
        Spacer(modifier = Modifier.height(12.dp))
    }
}
