package app.poll2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.api.polls.PollType
import com.zalnerix.common.entities.api.reward.RewardsAppSetting
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun showPollSheet(
    isVisible: Boolean,
    pollItem: PollDataItem?,
    formatDate: String,
    timeZoneData: TimeZoneData,
    centerName: String,
    onClickClose: (String) -> Unit,
    onSendCustomPoll: (ParamsAnswerPoll) -> Unit,
    onClickSkipPoll: (String) -> Unit,
    rewardsAppSetting: RewardsAppSetting,
    idCenter: Long,
    idMember: Long,
) {
    // Nothing is composed while hidden, so toggling visibility off drops the whole sheet and any
    // state held inside its content.
    if (isVisible) {
        Dialog(
            {
                // With no poll item the close callback still fires, receiving "-1" in place of a
                // poll id.
                onClickClose.invoke(pollItem?.idPoll ?: "-1")
            },
            DialogProperties(dismissOnBackPress = true),
        ) {
            // A null item or an unmatched type falls through every branch, leaving the sheet open
            // with no content.
            when (pollItem?.typePoll) {
                // keyed by the poll: the next poll pending is a new screen, which loads its own questions
                PollType.CUSTOM_POLL.id -> key(pollItem.idPoll) {
                    showPollScreen(
                        pollItem,
                        onClickClose,
                        onSendCustomPoll,
                        onClickSkipPoll,
                        idCenter,
                        idMember,
                    )
                }

                // Today's-class and attention-received polls share one screen; only these,
                // our-center and the rewards branch receive the rewards settings or time zone.
                // keyed by the poll too: the next one opens with no star chosen and Send disabled
                PollType.TODAY_CLASS.id, PollType.ATTENTION_RECEIVED.id -> key(pollItem.idPoll) { PollScreen(
                    pollItem,
                    timeZoneData,
                    onClickClose,
                    { params -> params?.let(onSendCustomPoll) },
                    onClickSkipPoll,
                    rewardsAppSetting,
                    idCenter,
                    idMember,
                ) }

                // keyed by the poll too: the next one opens with no score chosen and Send disabled
                PollType.OUR_CENTER.id -> key(pollItem.idPoll) { showPollExperience(
                    centerName,
                    pollItem,
                    onClickClose,
                    onSendCustomPoll,
                    onClickSkipPoll,
                    rewardsAppSetting,
                    Color(idCenter.toULong()),
                    Color(idMember.toULong())
                ) }

                // Only the rewards survey receives formatDate.
                PollType.EXPERIENCE_SURVEY_REWARDS.id
                    -> PollScreen(
                    pollItem,
                    formatDate,
                    timeZoneData,
                    onClickClose,
                    onSendCustomPoll,
                    onClickSkipPoll,
                    Color(idCenter.toULong()),
                    Color(idMember.toULong()),
                )
            }
        }
    }
}
