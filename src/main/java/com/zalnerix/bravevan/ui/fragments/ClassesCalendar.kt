package com.zalnerix.bravevan.ui.fragments

import com.zalnerix.common.entities.api.onboarding.TaskAvailability

/** What the induction booking detail lists: the slots of the task (free ones, or the one scheduled). */
data class ClassesCalendar(val slots: List<TaskAvailability>) {
    companion object {
        /** A scheduled task's one time, or nothing when it has none. */
        fun of(dateTime: String?) = ClassesCalendar(listOfNotNull(dateTime).map { TaskAvailability(dateTime = it) })
    }
}
