package com.zalnerix.common.entities.api.polls

import com.zalnerix.common.entities.api.booking.Staff

/**
 * The member's active polls (a JSON array).
 */
class PollData : ArrayList<PollDataItem>()

/**
 * One poll: its id, its kind (a PollType id) and its questions.
 */
data class PollDataItem(
    val idPoll: String = "",
    val typePoll: Int = 0,
    val questions: List<Question> = emptyList(),
    /** A class or service poll's details: when, where and with whom. */
    val infoDetail: PollInfoDetailData? = null,
    /** The staff a rewards poll lets the member highlight. */
    val staffAvailable: List<Staff> = emptyList()
)

/** The class or service a poll asks about: its name, start and end (API dates), room and staff member. */
data class PollInfoDetailData(
    val dateStart: String? = null,
    val dateEnd: String? = null,
    val roomName: String = "",
    val staff: String = "",
    val name: String? = null
)

/**
 * A question of a poll and the answers offered.
 */
data class Question(
    val idQuestion: String = "",
    val question: String? = null,
    val answers: List<Answer> = emptyList()
)

/**
 * An answer offered: its text, its kind and the icon value (a star count or a slider position).
 */
data class Answer(
    val idAnswer: String = "",
    val answer: String? = null,
    val type: Int = 0,
    val icon: Int = 0
)
