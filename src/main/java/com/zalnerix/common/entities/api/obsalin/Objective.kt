package com.zalnerix.common.entities.api.obsalin

/** A training goal the routines are grouped by, with its picture. */
data class Objective(
    val idObjective: Int,
    val objective: String,
    val pictureUrl: String? = null
)
