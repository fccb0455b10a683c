/*
 * Renders a vertically scrolling poll screen for one PollDataItem: a closable header, a subtitle
 * chosen by poll type and rewards setting, a star rating, an optional class-detail list, and send
 * and skip buttons. The remembered rating and isSendEnabled state connect the stars to the send
 * button. Tapping a star stores its value and enables sending. On send, that value is matched
 * against the icons of the first question's answers to build a ParamsAnswerPoll for
 * onSendCustomPoll. Close and skip pass only the poll's idPoll to their callbacks.
 */
package app.poll2

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.buttons.SendPollButton
import app.ui.components.HeaderDoubleText
import app.ui.components.HeaderDoubleTextConfig
import app.ui.components.ToolbarConfig
import app.ui.components.TrainingGymLabel
import app.ui.components.header
import app.poll.ui.StarRating
import app.ui.support.DateUtils
import app.ui.support.headlineTextStyle
import app.ui.support.log
import app.ui.table.PollInfoItem
import app.ui.table.PollInfoList
import app.ui.table.PollInfoListData
import app.ui.skip.SkipButton
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.api.polls.PollInfoDetailType
import com.zalnerix.common.entities.api.polls.PollType
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer
import com.zalnerix.common.entities.api.reward.RewardsAppSetting

@Composable
fun PollScreen(
    data: PollDataItem,
    timeZoneData: TimeZoneData,
    onClickClose: (String) -> Unit,
    onSendCustomPoll: (params: ParamsAnswerPoll?) -> Unit,
    onClickSkipPoll: (String) -> Unit,
    rewardsAppSetting: RewardsAppSetting,
    primaryColor: Long,
    secondaryColor: Long,
) {
    // Starts at 0 and survives recomposition. The send handler looks up an answer by this value,
    // so it must equal one of the answers' icon values.
    var rating by remember { mutableStateOf(0) }
    // Only onClickStars sets this, and only to true. Once any star is tapped, sending stays
    // enabled for the life of the composable.
    var isSendEnabled by remember { mutableStateOf(false) }
    // Read here, in composable scope, because the send onClick lambda runs outside composition and
    // cannot read LocalContext itself.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(Color.White)
    ) {
        header(
            ToolbarConfig(
                isClose = true,
                onClickClose = ClosePollAction(onClickClose, data)
            )
        )

        // Only a typePoll equal to TODAY_CLASS's id gets the class wording. Every other value,
        // including unknown types, falls through to the attention-received wording.
        if (data.typePoll == PollType.TODAY_CLASS.id) {
            HeaderDoubleText(
                HeaderDoubleTextConfig(
                    title = stringResource(R.string.txt_comment_on),
                    subtitle = if (rewardsAppSetting.isActivePollMemberProgram) {
                        // With the rewards program active, pointsPollMemberActivity is passed as
                        // the format argument of the subtitle string.
                        stringResource(
                            R.string.txt_today_class_rewards,
                            rewardsAppSetting.pointsPollMemberActivity
                        )
                    } else {
                        stringResource(R.string.txt_today_class)
                    }
                )
            )
        } else {
            HeaderDoubleText(
                HeaderDoubleTextConfig(
                    title = stringResource(R.string.txt_comment_on),
                    subtitle = if (rewardsAppSetting.isActivePollMemberProgram) {
                        // This mirrors the class branch but formats with pointsPollMemberServices,
                        // so each poll kind advertises its own point value.
                        stringResource(
                            R.string.txt_attention_received_rewards,
                            rewardsAppSetting.pointsPollMemberServices
                        )
                    } else {
                        stringResource(R.string.txt_attention_received)
                    }
                )
            )
        }

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 32.dp, end = 24.dp),
            text = stringResource(R.string.txt_feedback),
            textAlign = TextAlign.Center,
            style = headlineTextStyle(),
        )

        StarRating(
            modifier = Modifier.padding(start = 17.dp, top = 27.dp, end = 17.dp, bottom = 43.dp),
            rating = rating,
            color = Color(primaryColor.toULong()),
            onClickStars = {
                isSendEnabled = true
                rating = it
            })

        val formatter = DateUtils

        // Without infoDetail, the whole detail list is skipped and the screen goes straight from
        // the stars to the send button.
        data.infoDetail?.let { infoDetail ->
            PollInfoList(
                pollInfoListData = PollInfoListData(
                    items = listOf(
                        PollInfoItem(
                            image = PollInfoDetailType.POLL_INFO_DATE.resourceImage,
                            title = PollInfoDetailType.POLL_INFO_DATE.resourceString,
                            description = formatter.format(formatter.fromString(infoDetail.dateStart), "dd-MM-yyyy", timeZoneData.timeZoneByIana)
                        ),
                        PollInfoItem(
                            image = PollInfoDetailType.POLL_INFO_DURATION.resourceImage,
                            title = PollInfoDetailType.POLL_INFO_DURATION.resourceString,
                            description = "${
                                formatter.format(formatter.fromString(infoDetail.dateStart), "HH:mm", timeZoneData.timeZoneByIana)
                            } - ${
                                formatter.format(formatter.fromString(infoDetail.dateEnd), "HH:mm", timeZoneData.timeZoneByIana)
                            }"
                        ),
                        PollInfoItem(
                            image = PollInfoDetailType.POLL_INFO_ROOM.resourceImage,
                            title = PollInfoDetailType.POLL_INFO_ROOM.resourceString,
                            description = infoDetail.roomName
                        ),
                        PollInfoItem(
                            image = PollInfoDetailType.POLL_INFO_TECHNICAL.resourceImage,
                            title = PollInfoDetailType.POLL_INFO_TECHNICAL.resourceString,
                            description = infoDetail.staff
                        )
                    )
                )
            )
        }

        SendPollButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 60.dp, end = 16.dp, bottom = 32.dp),
            backgroundColor = primaryColor,
            textColor = secondaryColor,
            text = stringResource(R.string.txt_send_poll),
            enabled = isSendEnabled,
            onClick = {
                try {
                    // Only the first question is answered. An empty questions list throws an index
                    // error. If no answer's icon equals rating, first throws
                    // NoSuchElementException. For example, rating 4 selects the answer whose icon
                    // is 4. Both failures land in the catch below.
                    val answers = listOf(
                        QuestionAndAnswer(
                            idAnswerText = "",
                            idAnswer = data.questions[0].answers.first { it.icon == rating }.idAnswer,
                            idQuestion = data.questions[0].idQuestion
                        )
                    )
                    val params = ParamsAnswerPoll(
                        idPoll = data.idPoll,
                        answers = answers
                    )
                    // Reached only when the answer lookup succeeded. Because this call sits inside
                    // the try, an exception thrown by onSendCustomPoll is also caught below.
                    onSendCustomPoll(params)
                } catch (e: Exception) {
                    // A failure shows a short generic-error toast and logs the exception. Nothing
                    // is sent, and the screen stays as it was so the user can retry.
                    Toast.makeText(
                        context,
                        R.string.txt_generic_error_message,
                        Toast.LENGTH_SHORT
                    ).show()
                    e.log(null)
                }
            }
        )

        // Skipping is always enabled and ignores the rating; it sends only the poll's idPoll.
        SkipButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 42.dp),
            color = primaryColor,
            text = stringResource(R.string.txt_skip_survey),
            onClick = {
                onClickSkipPoll(data.idPoll)
            },
            enable = true
        )

        // The label and the 12dp spacer close the scrolling column, so they appear only after
        // scrolling past the buttons.
        TrainingGymLabel()

        Spacer(Modifier.height(12.dp))
    }
}
