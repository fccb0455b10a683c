package com.zalnerix.common.entities.api.polls

/**
 * A poll handed to the legacy poll dialogs (PollDialogFragment, PollDetailFragment, the custom poll) with
 * what the showing screen does with it: send the answers, skip the poll, close the dialog.
 */
data class ResultPollData(
    val pollDataItem: PollDataItem,
    val onClickSendCustomPoll: OnSendCustomPollListener?,
    val onClickSkipPoll: OnSkipPollListener,
    val onClickClose: OnClosePollListener
)

/** Sends a poll's answers. */
fun interface OnSendCustomPollListener {
    fun onSendCustomPoll(params: ParamsAnswerPoll)
}

/** Skips the poll with this id. */
fun interface OnSkipPollListener {
    fun onClickSkipPoll(idPoll: String)
}

/** The dialog of the poll with this id is closed without an answer. */
fun interface OnClosePollListener {
    fun onClick(idPoll: String)
}
