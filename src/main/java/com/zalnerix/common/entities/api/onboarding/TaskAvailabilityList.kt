package com.zalnerix.common.entities.api.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A task's availability on a date, a JSON array of free slots. */
class TaskAvailabilityList : ArrayList<TaskAvailability>()

/**
 * One free slot of a task: its id, the staff member free then and its date and time (API date). Parcelable: the booking detail
 * hands the picked slot back to the task list through the saved state.
 */
@Parcelize
data class TaskAvailability(val id: Int? = null, val dateTime: String? = null, val idStaff: Int? = null) : Parcelable
