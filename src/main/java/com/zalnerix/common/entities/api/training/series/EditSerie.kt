package com.zalnerix.common.entities.api.training.series

/**
 * One serie of an exercise, activity or sport as the member logs it: its duration (seconds),
 * distance, and when it was done (API date; null for now).
 */
data class EditSerie(
    val duration: Int = 0,
    val distance: Int = 0,
    val datePerformed: String? = null
)
