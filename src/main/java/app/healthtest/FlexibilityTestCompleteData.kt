/*
 * Holds flexibility test data together with its chart data as one value.
 */
package app.healthtest

import com.zalnerix.common.entities.api.healthtest.flexibility.FlexibilityTestData
import chart.ChartData

data class FlexibilityTestCompleteData(
    val flexibilityData: FlexibilityTestData,
    val testResults: ChartData,
)
