package com.zalnerix.common.entities.api.obsalin

/** A routine template (its id is the workout header id of the routine) and the goal it serves. */
data class Template(
    val id: Int,
    val description: String? = null,
    val idObjective: Int
)
