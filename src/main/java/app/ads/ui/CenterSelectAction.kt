/*
 * Records a tapped center as the view model's selection and publishes a new State with the current
 * lists and that center.
 */
package app.ads.ui

import com.zalnerix.common.entities.api.CentersData
import viewmodels.SelectMyCenterViewModel

class CenterSelectAction(
    private val viewModel: SelectMyCenterViewModel
) : Function1<CentersData, Unit> {
    override fun invoke(centerData: CentersData) {
        // Set before the state is emitted, because the confirm action later reads selectedCenter
        // rather than the state.
        viewModel.selectedCenter = centerData
        viewModel.mutableState.value = SelectMyCenterViewModel.State(
            listCenters = viewModel.listCenters,
            filterCenters = viewModel.filterCenters,
            cencterSelected = centerData
        )
    }
}
