/*
 * Shows a poll screen that asks for a single 1-to-10 rating on the first question of a poll and
 * reports the result through callbacks. Two pieces of local state, the slider value and whether
 * the slider has moved, drive the send button. On send, the chosen value is matched to an answer,
 * wrapped in a ParamsAnswerPoll and handed to the caller. Close and skip only pass the poll id
 * back. The rewards setting changes only the subtitle text.
 */
package app.poll2

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.buttons.PrimaryButton
import app.ui.components.HeaderDoubleText
import app.ui.components.HeaderDoubleTextConfig
import app.ui.components.ToolbarConfig
import app.ui.theme.defaultTextStyle
import app.ui.support.log
import app.ui.buttons.LinkButton
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer
import com.zalnerix.common.entities.api.reward.RewardsAppSetting
import com.proyecto.elcomplex.tgcustom.R

/**
 * Nothing here sends or saves data. Each callback receives either data.idPoll or the finished
 * ParamsAnswerPoll, and the caller decides what happens next.
 */
@Composable
fun showPollExperience(
    nameCenter: String,
    data: PollDataItem,
    onClickClose: (nameEvent: String) -> Unit,
    onSendCustomPoll: (ParamsAnswerPoll) -> Unit,
    onClickSkipPoll: (nameEvent: String) -> Unit,
    rewardsAppSetting: RewardsAppSetting,
    color: Color,
    textColor: Color,
) {
    // The slider starts at 1f, its lowest stop. The send button stays disabled until isAnswered
    // turns true, so this default is never sent unless the user moves the slider.
    var answerValue by remember { mutableStateOf(1f) }
    // Any onValueChange sets this to true, even a drag that ends back at 1. Nothing resets it, so
    // once the button is enabled it stays enabled for as long as this state is remembered.
    var isAnswered by remember { mutableStateOf(false) }
    // The context is read during composition because the button's onClick lambda runs outside
    // composition and cannot read LocalContext itself. The error toast uses this value.
    val context = LocalContext.current

    // SpaceBetween pushes the button block to the bottom when the content is shorter than the
    // screen. verticalScroll lets taller content scroll instead of being clipped.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(Color.White),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column {
            // The close icon reports data.idPoll through onClickClose. The skip link sends the
            // same id.
            app.ui.components.header(
                toolbarConfig = ToolbarConfig(
                    isClose = true,
                    onClickClose = {
                        onClickClose.invoke(data.idPoll)
                    }
                )
            )

            HeaderDoubleText(
                HeaderDoubleTextConfig(
                    title = stringResource(id = R.string.txt_value),
                    subtitle = if (rewardsAppSetting.isActivePollMemberProgram) {
                        // When the member program is active, pointsPollMemberNPS is formatted into
                        // the subtitle. Otherwise the subtitle uses the plain string without
                        // points.
                        stringResource(
                            id = R.string.txt_experience_with_us_rewards,
                            rewardsAppSetting.pointsPollMemberNPS
                        )
                    } else {
                        stringResource(id = R.string.txt_experience_with_us)
                    }
                )
            )

            // The center name is formatted into the message shown above the rating slider.
            Text(
                text = stringResource(id = R.string.txt_experience_with_us_msg, nameCenter),
                modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp, top = 32.dp),
                textAlign = TextAlign.Center,
                style = defaultTextStyle()
            )

            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 17.dp, end = 17.dp, top = 45.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This is a decorative icon with no content description. It marks the low end of
                // the scale, and the icon after the slider marks the high end.
                Image(
                    painterResource(id = R.drawable.ic_very_bad),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp)
                )

                // With valueRange 1..10 and steps = 8 there are 10 stops, so every position is a
                // whole number from 1 to 10. For example, a drag that settles at 7 gives
                // answerValue 7f, which toInt() turns into 7 when the answer is looked up.
                Slider(
                    value = answerValue,
                    onValueChange = {
                        isAnswered = true
                        answerValue = it
                    },
                    modifier = Modifier.weight(1F).padding(horizontal = 16.dp),
                    steps = 8,
                    valueRange = 1F..10F,
                    colors = SliderDefaults.colors(
                        thumbColor = color,
                        activeTrackColor = color.copy(alpha = 0.3f),
                        inactiveTrackColor = color.copy(alpha = 0.24f),
                        activeTickColor = color,
                        inactiveTickColor = color
                    )
                )

                Image(
                    painterResource(id = R.drawable.ic_very_good),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp)
                )
            }
        }

        Column {
            // The button's enabled flag follows isAnswered, so the button becomes active after the
            // first slider change.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 60.dp, bottom = 32.dp),
                text = stringResource(id = R.string.txt_send_poll),
                enabled = isAnswered,
                backgroundColor = color,
                contentColor = textColor,
                onClick = {
                    try {
                        val idPoll = data.idPoll
                        // questions[0] throws if the poll has no questions. The first call on the
                        // following line throws if no answer has an icon equal to the slider
                        // value. For example, a value of 7 with answer icons only from 1 to 5
                        // throws NoSuchElementException. In both cases the catch block below runs
                        // and nothing is sent.
                        val question = data.questions[0]
                        // The slider position selects the answer whose icon carries the same value
                        val answer =
                            question.answers.first { answer -> answer.icon == answerValue.toInt() }
                        // The list always holds exactly one entry, pairing the chosen answer with
                        // the first question.
                        val updatedAnswerList = arrayListOf(
                            QuestionAndAnswer(
                                createdOn = "",
                                idAnswer = answer.idAnswer,
                                idQuestion = question.idQuestion
                            )
                        )

                        val dataParam = ParamsAnswerPoll(
                            idPoll = idPoll,
                            answers = updatedAnswerList
                        )
                        // This runs only after both lookups succeed. An exception thrown inside
                        // onSendCustomPoll is also caught by the same block and shows the same
                        // toast.
                        onSendCustomPoll.invoke(dataParam)
                    } catch (exception: Exception) {
                        // A generic message is shown whatever the cause, so the user cannot tell
                        // an empty question list from a missing answer.
                        Toast.makeText(
                            context,
                            R.string.txt_generic_error_message,
                            Toast.LENGTH_SHORT
                        ).show()
                        // The exception is passed to the app's log extension with a null argument
                        // after the toast is shown.
                        exception.log(null)
                    }
                }
            )

            // Skip is always enabled, unlike send, so the user can leave without rating. It
            // reports data.idPoll through onClickSkipPoll.
            LinkButton(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 42.dp),
                text = stringResource(id = R.string.txt_skip_survey),
                color = color,
                enabled = true,
                onClick = { onClickSkipPoll.invoke(data.idPoll) }
            )

            app.ui.components.TrainingGymLabel()
            // The spacer adds 12dp of space below the label at the bottom of the scrolling column.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
