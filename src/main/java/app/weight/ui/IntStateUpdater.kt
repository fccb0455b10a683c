package app.weight.ui

import androidx.compose.runtime.MutableState
import app.health.weight.WeightHistoryViewModel

/**
 * Stores the picked index in the state first, then passes that same value to the view model's
 * changeType.
 */
internal class IntStateUpdater(
    private val viewModel: WeightHistoryViewModel,
    private val indexState: MutableState<Int>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        indexState.value = index
        viewModel.changeType(indexState.value)
    }
}
