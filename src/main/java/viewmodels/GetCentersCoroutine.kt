/*
 * Loads centers for SelectMyCenterViewModel. It publishes a loading state and fetches on the IO
 * dispatcher. On success it stores the list and the selected center and publishes them; on failure
 * it flags requestError.
 */
package viewmodels

import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import viewmodels.SelectMyCenterViewModel.State

internal suspend fun SelectMyCenterViewModel.getCenters() {
    // Each State replaces the previous one entirely, so on success loading falls back to false.
    mutableState.value = State(loading = true)
    val resultGetCenters = withContext(Dispatchers.IO) { centersRepository.getListCenters() }
    if (resultGetCenters is Result.Success) {
        listCenters = resultGetCenters.data
        selectedCenter = centersRepository.getSelectedCenter()
        mutableState.value = State(listCenters = listCenters, cencterSelected = selectedCenter)
    } else if (resultGetCenters is Result.Failure) {
        mutableState.value = State(requestError = true)
    }
}
