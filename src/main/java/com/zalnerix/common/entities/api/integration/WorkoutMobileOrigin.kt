package com.zalnerix.common.entities.api.integration

/**
 * Where a workout on the member's phone came from; id is the value the backend and the pushes use.
 */
enum class WorkoutMobileOrigin(val id: Int) {
    ASSIGNED(1),
    CREATED(2),
    FROM_BOOKING(3);

    companion object {
        /**
         * A push's "origin" value; an absent ("-1") or unknown one counts as an assigned workout.
         */
        fun getType(id: String): WorkoutMobileOrigin =
            values().firstOrNull { it.id.toString() == id } ?: ASSIGNED
    }
}
