package com.zalnerix.common.entities.api.home

/**
 * The member's progress through the assistant's tasks: completed of total, and the percentage.
 */
data class AssistantProgressData(
    val percentageProgress: Int,
    val completedTasks: Int,
    val totalTasks: Int
)
