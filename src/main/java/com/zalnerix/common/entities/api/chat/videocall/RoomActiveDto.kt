package com.zalnerix.common.entities.api.chat.videocall

import com.zalnerix.common.entities.uimodel.chat.RoomActive

/**
 * The video call a professional has started for the member, as the gym's API answers it
 * (VideoCallApi.getRoomActive); fields written from what the call overlay shows.
 */
data class RoomActiveDto(
    val idRoom: String = "",
    val completeName: String? = null,
    val urlPhoto: String? = null
) {
    fun toRoomActive(): RoomActive = RoomActive(idRoom, completeName ?: "", urlPhoto ?: "")
}
