package com.zalnerix.common.entities.api.chat.bookingvideocall

/**
 * Access to a scheduled group video call: the room's access token and its identity (the room id).
 */
data class ScheduledVideoCallDataAccessDto(
    val accessToken: String,
    val identity: String
)
