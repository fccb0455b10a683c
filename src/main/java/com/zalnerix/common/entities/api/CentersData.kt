package com.zalnerix.common.entities.api

/**
 * A gym centre as the members' API sends it; the address is absent when the centre comes from an
 * account.
 */
data class CentersData(
    val id: Int,
    val name: String,
    val address: String? = null
)
