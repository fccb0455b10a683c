package com.zalnerix.common.entities.uimodel.workout

/**
 * A workout kept in the member's own workouts: its name, favourite mark and photo (base64).
 */
data class MyWorkoutTemplate(
    var name: String = "",
    var isFavorite: Boolean = false,
    var base64photo: String? = null,
)
