package measure

/**
 * Stand-in for the classic smart scale SDK's measurement (vendor SDK, not served): the values
 * BasculeMeasureViewModel reads from a finished weighing; -1 or 0 where the scale measured no composition.
 */
data class BodyMeasurement(
    val weight: Float,
    val bodyFat: Float = 0f,
    val water: Float = 0f,
    val boneMass: Float = 0f,
    val muscleMass: Float = 0f,
    val visceralFat: Float = 0f,
    val bmi: Float = 0f,
)
