package com.zalnerix.common.entities.api.onboarding

/** Body of the booking request: the member's note, the role, the schedule and the task. */
data class SheduleTaskMember(
    val note: String,
    val roll: Int,
    val schedule_task_member: Int,
    val sheduletask: Int
)
