package com.zalnerix.common.entities.api

/**
 * The selected centre's contact details; any of them may be absent.
 */
data class ContactDetailsCenter(
    val phone: String?,
    val geolocation: Geolocation,
    val email: String?,
    val web: String?,
    val facebook: String?,
    val instagram: String?
)

/**
 * The centre's position; a card needs both coordinates.
 */
data class Geolocation(
    val latitude: String?,
    val longitude: String?
)
