/*
 * One question paired with the answer picked for it, or null while unanswered.
 */
package app.diary.viewmodel

import com.zalnerix.common.entities.api.polls.Answer
import com.zalnerix.common.entities.api.polls.Question

data class CustomPollItem(
    val question: Question,
    val answerSelected: Answer?,
)
