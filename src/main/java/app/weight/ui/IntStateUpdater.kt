/*
 * Records a chosen index in shared Compose state, then passes that same index to the view model's
 * changeType.
 */
package app.weight.ui

import androidx.compose.runtime.MutableState
import com.zalnerix.health.viewmodels.WeigingHistoryViewModel

internal class IntStateUpdater(
    private val viewModel: WeigingHistoryViewModel,
    private val indexState: MutableState<Int>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        indexState.value = index
        viewModel.changeType(indexState.value)
    }
}
