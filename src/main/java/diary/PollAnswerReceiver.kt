/*
 * Handles the poll-check broadcast by storing the received answer in the adapter under its
 * question id. It then recomputes whether every poll question now has an answer and reports that
 * flag to the adapter's pollListener if one is set.
 */
package diary

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer

internal class PollAnswerReceiver(val pollAdapter: PollAdapter) :
    BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            // A null intent is ignored, and so is any other action.
            if (intent.action == "com.Zaltalin.TgApp.CHECK_POLL") {
                val result = intent.getParcelableExtra<QuestionAndAnswer>("POLL_ANSWERS")
                run {
                    if (result != null) {
                        pollAdapter.answersById[result.idQuestion] = result
                        var allAnswered = true
                        // Any question without a stored answer clears the flag. With questions q1
                        // and q2 and only q1 answered, the result is false. Answers whose ids are
                        // not among the questions do not change the result.
                        for (question in pollAdapter.pollData.pollDataItem.questions) {
                            if (pollAdapter.answersById[question.idQuestion] == null) {
                                allAnswered = false
                            }
                        }
                        pollAdapter.allAnswered.set(allAnswered)
                        val listener = pollAdapter.pollListener
                        if (listener != null) {
                            listener.onAllAnsweredChanged(pollAdapter.allAnswered.get())
                        }
                        // Returning here skips the fallback below, so the computed state is
                        // kept for the footer bound later.
                        return@run
                    }
                    // Without an answer, the poll counts as unanswered.
                    pollAdapter.allAnswered.set(false)
                    pollAdapter.pollListener?.onAllAnsweredChanged(pollAdapter.allAnswered.get())
                }
            }
        }
    }
}
