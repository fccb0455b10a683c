package com.zalnerix.common.entities.api.polls

/**
 * The kinds of poll the app shows (PollDataItem.typePoll); a poll of any other type is not shown.
 */
enum class PollType(val id: Int) {
    TODAY_CLASS(1),
    ATTENTION_RECEIVED(2),
    OUR_CENTER(3),
    CUSTOM_POLL(4),
    EXPERIENCE_SURVEY_REWARDS(5)
}
