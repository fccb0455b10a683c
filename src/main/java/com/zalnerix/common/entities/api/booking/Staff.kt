package com.zalnerix.common.entities.api.booking

/** A member of the centre's staff, as a poll offers them to be highlighted. */
data class Staff(
    val idStaff: String = "",
    val name: String? = null,
    val lastName: String? = null
)
