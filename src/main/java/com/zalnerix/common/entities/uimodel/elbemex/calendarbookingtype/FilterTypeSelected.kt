package com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The ids of the groups and activities the timetable is filtered by (IDS_SELECTED_KEY, in and out). */
@Parcelize
data class FilterTypeSelected(
    val groupInSelected: List<Int> = emptyList(),
    val activityIdSelected: List<Int> = emptyList(),
) : Parcelable
