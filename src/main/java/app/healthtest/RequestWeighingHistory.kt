/*
 * Loads the weighing history on the IO dispatcher, stores it in the view model and hands the
 * requested type to changeType. A failure posts null to the line chart result.
 */
package app.healthtest

import android.content.Context
import app.result.Result
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestWeighingHistory(
    private val viewModel: WeightHistoryViewModel,
    private val typeIndex: Int?,
    private val context: Context
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            viewModel.healthTestRepository.getWeighingHistory()
        }
        if (result is Result.Success) {
            val weighingHistory = result.data.history
            viewModel.weightUnits = weighingHistory
            // A null index falls back to WEIGHT; an index outside the enum throws.
            val type = typeIndex?.let { WeightDataDetailsType.values()[it] } ?: WeightDataDetailsType.WEIGHT
            viewModel.changeType(type, context)
        } else if (result is Result.Failure) {
            viewModel.lineChartResult.value = null
        }
    }
}
