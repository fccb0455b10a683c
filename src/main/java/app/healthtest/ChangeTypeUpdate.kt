/*
 * Builds the chart for a chosen measured type and posts it as the view model's new UI state,
 * together with the list of available types. It runs inside the view model's scope and reuses the
 * measurements already loaded.
 */
package app.healthtest

import android.content.Context
import chart.ChartData
import com.zalnerix.common.entities.api.healthtest.measurements.MeasurementsDataItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ChangeTypeUpdate(
    private val changeType: Int,
    private val viewModel: MeasurementsViewModel,
    private val measurementList: ArrayList<MeasurementsDataItem>,
    private val context: Context
) {
    suspend operator fun CoroutineScope.invoke() {
        // Empty if the measurements were never loaded.
        val availableWeightData = viewModel.measurementsByType.keys.toList()
        val lineData: ChartData = withContext(coroutineContext) {
            LineDataBuilder(
                measurementList, viewModel, context
            ).build()
        }
        viewModel.uiState.value = MeasurementsCompleteData(
            changeType,
            availableWeightData,
            measurementList,
            lineData
        )
    }

}
