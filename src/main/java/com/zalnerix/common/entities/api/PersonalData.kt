package com.zalnerix.common.entities.api

/**
 * The member's personal data as the settings screen shows it. birthdate comes as
 * yyyy-MM-dd'T'HH:mm:ss; gender 0 is male, any other value female;
 * activityLevel 1 to 4 (0 when unset).
 */
data class PersonalData(
    val name: String?,
    val lastName: String?,
    val email: String?,
    val birthdate: String?,
    val gender: Int,
    val measurements: PersonalMeasurements,
    val activityLevel: Int = 0,
    /** The member's user, phone and motivational phrase (the personal data screen). */
    val userName: String? = null,
    val phone: String? = null,
    val motivationalPhrase: String? = null,
    /** The diet form's goal and training time, 1-based (0 when unset). */
    val fitnessGoal: Int = 0,
    val workoutSchedule: Int = 0
) {
    /** Whole years since birthdate (read as yyyy-MM-dd); 0 when unknown. */
    val age: Int
        get() = birthdate?.take(10)?.let {
            try {
                java.time.Period.between(java.time.LocalDate.parse(it), java.time.LocalDate.now()).years
            } catch (e: Exception) {
                0
            }
        } ?: 0
}

/** Height in centimetres and weight in kilograms. */
data class PersonalMeasurements(
    val height: Double,
    val weight: Double
)
