/*
 * Holds the center-selection screen's data. Mutable fields keep the loaded list, a filtered list
 * and the selected center, while state exposes read-only State snapshots that getCenters replaces
 * through mutableState.
 */
package viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import app.repository.CentersRepository
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.CentersDataList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SelectMyCenterViewModel(
    val context: Context,
    val centersRepository: CentersRepository
) : ViewModel() {
    data class State(
        val loading: Boolean = false,
        val requestError: Boolean = false,
        val listCenters: CentersDataList? = null,
        val filterCenters: CentersDataList? = null,
        val cencterSelected: CentersData? = null,
    )

    var listCenters: CentersDataList? = null
    var filterCenters: CentersDataList? = null
    var selectedCenter: CentersData? = null

    /**
     * Starts as State() with both flags false and every list and center null, so collectors first
     * see an idle, empty screen.
     */
    val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()
}
