package com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An activity the timetable can be filtered by (FilterCalendarTypesActivity's ACTIVITIES_LIST_KEY). */
@Parcelize
data class ActivityFilterType(val id: Int, val name: String = "", val idGroupActivity: Int = 0) : Parcelable {
    /** An activity of the group [idGroupActivity] (the timetable lists its classes' activities so). */
    constructor(id: Int, idGroupActivity: Int, name: String) : this(id, name, idGroupActivity)
}
