package com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A group of classes the timetable can be filtered by (FilterCalendarTypesActivity's GROUPS_LIST_KEY). */
@Parcelize
data class CalendarBookingType(val id: Int, val name: String = "") : Parcelable
