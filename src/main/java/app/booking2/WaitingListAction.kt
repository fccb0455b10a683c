/*
 * Tells handleWaitingList whether to add or cancel a waiting-list entry.
 */
package app.booking2

enum class WaitingListAction {
    ADD_TO_WAITING_LIST,
    CANCEL_TO_WAITING_LIST
}
