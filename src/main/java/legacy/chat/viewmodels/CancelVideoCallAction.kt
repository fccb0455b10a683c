/*
 * Delegates straight to cancelRoomActiveAction with the same callId.
 */
package legacy.chat.viewmodels

internal suspend fun LegacyVideoCallIncomingViewModel.cancelVideoCallAction(callId: String) {
    cancelRoomActiveAction(callId = callId)
}
