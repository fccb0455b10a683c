package com.zalnerix.common.entities.api.obsalin

/** Body of the request assigning routine routineId to the member at the given centre. */
data class AssignRoutine(
    val memberId: Int,
    val centerId: Int,
    val routineId: Int
)
