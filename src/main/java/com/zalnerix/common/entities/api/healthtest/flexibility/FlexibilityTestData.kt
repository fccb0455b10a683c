package com.zalnerix.common.entities.api.healthtest.flexibility

import com.zalnerix.common.entities.api.healthtest.TestLegend

/** The member's flexibility tests and their legend. */
data class FlexibilityTestData(
    val tests: List<FlexibilityTestItem>,
    val legend: TestLegend
)

/** One flexibility test: its date and the reach in centimetres. */
data class FlexibilityTestItem(
    val date: String,
    val centimeters: Double
)
