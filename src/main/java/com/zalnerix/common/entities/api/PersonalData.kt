package com.zalnerix.common.entities.api

/**
 * The member's personal data as the settings screen shows it. birthdate comes as
 * yyyy-MM-dd'T'HH:mm:ss; gender 0 is male, any other value female.
 */
data class PersonalData(
    val name: String?,
    val lastName: String?,
    val email: String?,
    val birthdate: String?,
    val gender: Int,
    val measurements: PersonalMeasurements,
    val activityLevel: Int = 0
)

/** Height in centimetres and weight in kilograms. */
data class PersonalMeasurements(
    val height: Double,
    val weight: Double
)
