package com.zalnerix.common.entities.api.healthtest.cooperTest

import com.zalnerix.common.entities.api.healthtest.TestLegend

/** The member's Cooper tests and their legend. */
data class CooperTestData(
    val tests: List<CooperTestItem>,
    val legend: TestLegend
)

/** One Cooper test: its date and the metres run. */
data class CooperTestItem(
    val date: String,
    val meters: Double
)
