/*
 * Renders the action footer of a poll entry in a lazy list: a send button, a skip button, a
 * separator line and trailing space. The constructor collects the poll data, the observed UI state
 * and the submit and skip callbacks. The content function wraps these in SubmitAnswerClick and
 * SkipClick objects, which serve as the buttons' click handlers. The state is read during
 * composition, so a change to the star selection recomposes the item and updates whether sending
 * is allowed.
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
import android.content.Context
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import app.diary.viewmodel.PollExperienceRewardsUiState
import androidx.compose.ui.graphics.Color
import app.ui.buttons.SecondaryButton
import app.ui.buttons.SendPollButton
import app.ui.components.SeparatorLine
import kotlin.jvm.internal.Ref

class PollAnswerItem(
    val pollId: Long,
    val callId: Long,
    val changedFlags: Int,
    val pollState: State<PollExperienceRewardsUiState>,
    val onSubmitAnswer: (ParamsAnswerPoll) -> Unit,
    val pollItem: PollDataItem,
    val contextProvider: Ref.ObjectRef<Context>,
    val onSkip: (String) -> Unit,
) {
    /**
     * As an extension on LazyItemScope, this can only be called from inside a lazy list item.
     */
    @Composable
    fun LazyItemScope.PollAnswerItemContent() {
        val pollModifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)
        val sendFeedbackText = stringResource(R.string.txt_send_feedback)
        // Sending needs at least one star. For example, starSelected 0 leaves the button disabled,
        // while 3 enables it.
        val hasRating = pollState.value.starSelected > 0
        SendPollButton(
            backgroundColor = pollId,
            textColor = callId,
            modifier = pollModifier,
            text = sendFeedbackText,
            onClick = SubmitAnswerClick(onSubmitAnswer, pollItem, contextProvider, pollState),
            enabled = hasRating,
        )
        // The skip button is always enabled, so a poll can be dismissed without a rating.
        SecondaryButton(
            color = Color(pollId.toULong()),
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 28.dp),
            text = stringResource(R.string.btn_txt_skip_videocall),
            onClick = SkipClick(onSkip, pollItem),
            enabled = true,
        )
        SeparatorLine()
        Spacer(modifier = Modifier.height(12.dp))
    }
}
