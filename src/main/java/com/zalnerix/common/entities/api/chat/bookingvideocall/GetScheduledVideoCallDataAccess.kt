package com.zalnerix.common.entities.api.chat.bookingvideocall

/**
 * The request for a scheduled video call's access (ScheduledVideoCallApi): the centre of the call,
 * the member's centre and the member.
 */
data class GetScheduledVideoCallDataAccess(
    val idCenter: Int,
    val centerIdentifier: String,
    val idMember: Int
)
