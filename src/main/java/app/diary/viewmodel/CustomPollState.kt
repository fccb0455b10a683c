/*
 * Immutable snapshot of the custom poll, one item per question.
 */
package app.diary.viewmodel

data class CustomPollState(val customPoll: List<CustomPollItem> = listOf())
