package com.zalnerix.common.entities.api.onboarding

/**
 * One scheduled task (an external activity or induction appointment): when, where, with whom,
 * its cost in credits, the task and the staff role. Any part may be absent.
 */
data class GetSheduleTask(
    val dateTime: String?,
    val amountCredits: Int?,
    val rooms: List<SheduleTaskRoom>?,
    val staff: SheduleTaskStaff?,
    val task: SheduleTaskInfo?,
    val role: SheduleTaskRole?
)

data class SheduleTaskRoom(val room: String?)

/** The staff member; [id] is the one the induction cancel names (InductionBookingDetailViewModel.requestCancelAppointment). */
data class SheduleTaskStaff(val name: String?, val lastName: String?, val id: Int? = null)

data class SheduleTaskInfo(val name: String?, val description: String?)

data class SheduleTaskRole(val name: String?)
