package com.zalnerix.common.entities.api.polls

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The answers sent for a poll: one entry per question answered.
 */
data class ParamsAnswerPoll(
    val idPoll: String,
    val answers: List<QuestionAndAnswer>
)

/**
 * The answer chosen for a question: its id ("-1" for none), its text, a written answer's text
 * (idAnswerText) and when it was given (createdOn); "" where the screen sends none. Parcelable: the
 * legacy poll's rows broadcast it (PollTextWatcher, diary.PollAnswerReceiver).
 */
@Parcelize
data class QuestionAndAnswer(
    val idQuestion: String,
    val idAnswer: String,
    val answer: String = "",
    val idAnswerText: String = "",
    val createdOn: String = ""
) : Parcelable

/**
 * Whether the member wants to be asked polls.
 */
data class ParamsChangeWantPolls(
    val wantPolls: Boolean
)
