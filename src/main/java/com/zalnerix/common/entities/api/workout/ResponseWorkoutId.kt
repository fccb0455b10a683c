package com.zalnerix.common.entities.api.workout

/** The workout service's answer to assigning a workout template to the member: the new workout's id. */
data class ResponseWorkoutId(val value: String? = null)
