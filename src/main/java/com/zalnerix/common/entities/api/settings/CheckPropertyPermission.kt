package com.zalnerix.common.entities.api.settings

/**
 * Sets one of the member's boolean properties (e.g. isActiveOnBoarding).
 */
data class CheckPropertyPermission(val idUser: Int, val value: Boolean, val property: String)
