/*
 * When invoked, calls the close callback with the held poll's id.
 */
package app.poll2

import com.zalnerix.common.entities.api.polls.PollDataItem

class PollCloseAction(
    private val onClickClose: (String) -> Unit,
    private val poll: PollDataItem
) : () -> Unit {
    override fun invoke() {
        onClickClose(poll.idPoll)
    }
}
