package com.zalnerix.common.entities.api.home

/**
 * The member's progress through the assistant's tasks: completed of total, and the percentage.
 */
data class AssistantProgressData(
    val percentageProgress: Int,
    val completedTasks: Int,
    val totalTasks: Int
) {
    /** The centre's name, filled in by the legacy diary's assistant card before it is shown. */
    var name: String? = null
}
