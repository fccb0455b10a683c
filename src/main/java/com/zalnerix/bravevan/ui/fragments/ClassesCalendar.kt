package com.zalnerix.bravevan.ui.fragments

import com.zalnerix.common.entities.api.onboarding.TaskAvailability

/** What the induction booking detail lists: the slots of the task (free ones, or the one scheduled). */
data class ClassesCalendar(val slots: List<TaskAvailability>) {
    companion object {
        /** A scheduled task's one time (with its staff member, whom a cancel names), or nothing when it has none. */
        fun of(dateTime: String?, idStaff: Int? = null) = ClassesCalendar(listOfNotNull(dateTime).map { TaskAvailability(dateTime = it, idStaff = idStaff) })
    }
}
