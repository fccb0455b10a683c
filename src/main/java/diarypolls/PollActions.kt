package diarypolls

import com.zalnerix.common.entities.api.polls.OnClosePollListener
import com.zalnerix.common.entities.api.polls.OnSendCustomPollListener
import com.zalnerix.common.entities.api.polls.OnSkipPollListener
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.diary.ui.MainDiaryFragment

/*
 * The three callbacks of each poll dialog the legacy diary opens (app.callbacks2.FragmentCallback 10):
 * 1-3 the custom poll, 4-6 today's class or the attention received, 7-9 our centre. Each dialog sends
 * the answers, skips the poll or is closed without an answer; the diary then goes on with its cards.
 */

/** Sends the custom poll's answers. */
open class PollAction1(private val fragment: MainDiaryFragment) : OnSendCustomPollListener {
    override fun onSendCustomPoll(params: ParamsAnswerPoll) {
        fragment.sendPollAnswer(params)
    }
}

/** Skips the custom poll. */
open class PollAction2(private val fragment: MainDiaryFragment) : OnSkipPollListener {
    override fun onClickSkipPoll(idPoll: String) {
        fragment.skipPoll(idPoll)
    }
}

/** The custom poll's dialog was closed without an answer: the diary shows its cards. */
open class PollAction3(private val fragment: MainDiaryFragment) : OnClosePollListener {
    override fun onClick(idPoll: String) {
        fragment.setupControllers()
    }
}

/** Sends the answer of today's class or the attention received. */
class PollAction4(fragment: MainDiaryFragment) : PollAction1(fragment)

/** Skips the poll of today's class or the attention received. */
class PollAction5(fragment: MainDiaryFragment) : PollAction2(fragment)

/** The class or attention poll's dialog was closed without an answer. */
class PollAction6(fragment: MainDiaryFragment) : PollAction3(fragment)

/** Sends the our-centre poll's answer. */
class PollAction7(fragment: MainDiaryFragment) : PollAction1(fragment)

/** Skips the our-centre poll. */
class PollAction8(fragment: MainDiaryFragment) : PollAction2(fragment)

/** The our-centre poll's dialog was closed without an answer. */
class PollAction9(fragment: MainDiaryFragment) : PollAction3(fragment)
