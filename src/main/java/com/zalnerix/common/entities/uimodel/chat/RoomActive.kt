package com.zalnerix.common.entities.uimodel.chat

/**
 * A video call waiting for the member: its room and the professional calling (name, photo), as the
 * chat tab's incoming-call overlay shows it. Missing from the sources; written from its readers
 * (ChatScreen, TimerGetVideoCallViewModel, the conversation's call card).
 */
data class RoomActive(
    val idRoom: String,
    val completeName: String,
    val urlPhoto: String
)
