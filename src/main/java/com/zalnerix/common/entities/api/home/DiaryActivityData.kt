package com.zalnerix.common.entities.api.home

/** The member's diary: the booked activities, services, tasks and calls, a JSON array. */
class DiaryActivityData : ArrayList<DiaryActivityDataItem>()

/**
 * One diary entry. action is a DiaryActivityActions id and decides what a tap does; idAction is
 * the booking it belongs to. url is the web page an ACTIVITY_TO_WEB entry opens.
 */
data class DiaryActivityDataItem(
    val id: Int,
    val idAction: Int,
    val action: Int,
    val name: String?,
    val description: String?,
    val date: String?,
    val duration: Int?,
    val urlImage: String?,
    val url: String?,
    val staff: String?,
    val room: String?,
    /** A wait-queue entry's place in the queue as the server words it. */
    val orderBookingWaitText: String? = null
)
