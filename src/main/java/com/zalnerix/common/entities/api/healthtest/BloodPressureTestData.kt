package com.zalnerix.common.entities.api.healthtest

/**
 * The member's blood pressure tests and the legend of categories they are read against.
 */
data class BloodPressureTestData(
    val legend: BloodPressureLegend,
    val tests: List<BloodPressureTest>
)

/** The categories (e.g. "Optimal") with their systolic and diastolic ranges, as shown. */
data class BloodPressureLegend(
    val categories: Map<String, List<String>>
)

/** One reading: its date, systolic and diastolic pressure (mmHg) and resting heart rate (fcr). */
data class BloodPressureTest(
    val date: String,
    val systolic: Float,
    val diastolic: Float,
    val fcr: Float
)
