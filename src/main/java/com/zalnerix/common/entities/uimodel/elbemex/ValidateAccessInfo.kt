package com.zalnerix.common.entities.uimodel.elbemex

/**
 * A booked class's access checked (ValidateAccessAction): the status (200: access, 7033: refused for
 * want of fee or credits, 400: refused with the server's message), the class's streaming and its
 * workout, when it has them.
 */
data class ValidateAccessInfo(
    val status: Int,
    val urlStreaming: String? = null,
    val message: String? = null,
    private val _accessToWorkout: AccessToWorkout? = null,
) {
    val accessToWorkout: AccessToWorkout? get() = _accessToWorkout
}
