/*
 * Adapts the classic view model's saveBasculeData into a no-argument click callback.
 */
package app.weight.ui

import app.health.weight.WeightClassicDetailViewModel

class WeightScreenRetry(

    private val weightViewModel: WeightClassicDetailViewModel,

    ) : Function0<Unit> {

    override fun invoke() {
        weightViewModel.saveBasculeData()
    }
}
