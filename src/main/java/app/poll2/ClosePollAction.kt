/*
 * Adapts the string close callback into a no-argument action that passes the held poll's idPoll.
 */
package app.poll2

import com.zalnerix.common.entities.api.polls.PollDataItem

class ClosePollAction(
    private val onClickClose: (String) -> Unit,
    private val pollItem: PollDataItem
) : () -> Unit {
    override fun invoke() {
        onClickClose(pollItem.idPoll)
    }
}
