package com.zalnerix.common.entities.uimodel.elbemex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The class a diary entry opens the booking screen on: its id and date (ElbeMexActivity's "elbeMexAction"). */
@Parcelize
data class ElbeMexAction(
    val id: Int,
    val date: String?
) : Parcelable {
    /** The class's schedule (the timetable opens on it). */
    val idSchedule: Int get() = id
}
