/*
 * Bundles Cooper test data with its line chart.
 */
package app.healthtest

import chart.ChartData
import com.zalnerix.common.entities.api.healthtest.cooperTest.CooperTestData

data class CooperTestCompleteData(
    val cooperTestData: CooperTestData,
    val lineData: ChartData
)
