/*
 * Fetches the logged-in member's measurements on the IO dispatcher and keeps them grouped by type
 * in the view model. It then charts the first type and posts it as UI state; any failure posts
 * null instead.
 */
package app.healthtest

import android.content.Context
import chart.ChartData
import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestMeasurementsData(
    private val viewModel: MeasurementsViewModel,
    private val context: Context
) {
    suspend operator fun CoroutineScope.invoke() {
        val result = withContext(Dispatchers.IO) {
            viewModel.healthTestRepository.getMeasurements(viewModel.loginRepository.getMemberId())
        }

        if (result is Result.Success){
            val measurementData = result.data

            // Stored before charting, so later type changes can use it even if building the first
            // chart fails.
            viewModel.measurementsByType = measurementData

            try {
                val availableWeightData = viewModel.measurementsByType.keys.toList()
                // With keys [3, 5], type 3 is shown first; an empty map makes the index throw,
                // which the catch turns into null.
                val measurementList =
                    ArrayList(viewModel.measurementsByType[availableWeightData[0]]!!)
                val lineData: ChartData = withContext(coroutineContext) {
                    LineDataBuilder(
                        measurementList, viewModel, context
                    ).build()
                }
                viewModel.uiState.value = MeasurementsCompleteData(
                    availableWeightData[0],
                    availableWeightData,
                    measurementList,
                    lineData
                )
            } catch (exception: Exception) {
                viewModel.uiState.value = null
            }

        }else if (result is Result.Failure){
            viewModel.uiState.value = null
        }
    }
}
