package com.zalnerix.common.entities.api.polls

/**
 * The answers sent for a poll: one entry per question answered.
 */
data class ParamsAnswerPoll(
    val idPoll: String,
    val answers: List<QuestionAndAnswer>
)

/**
 * The answer chosen for a question (idAnswerText: a written answer's text, "" for none).
 */
data class QuestionAndAnswer(
    val idQuestion: String,
    val idAnswer: String,
    val idAnswerText: String = ""
)

/**
 * Whether the member wants to be asked polls.
 */
data class ParamsChangeWantPolls(
    val wantPolls: Boolean
)
