package com.zalnerix.common.entities.api.healthtest.rockportTest

import com.zalnerix.common.entities.api.healthtest.TestLegend

/** The member's Rockport tests and their legend. */
data class RockportTestData(
    val tests: List<RockportTestItem>,
    val legend: TestLegend
)

/** One Rockport test: its date and the VO2max it gave. */
data class RockportTestItem(
    val date: String,
    val vo2max: Double
)
