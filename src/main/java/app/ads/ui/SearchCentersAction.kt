/*
 * Filters the stored centers by name each time the search text changes, running synchronously on
 * the caller's thread. It reads the centers JSON from the login preferences, parses it with Gson,
 * and keeps entries whose name contains the text, ignoring case; empty text keeps every entry. Any
 * exception during reading, parsing or filtering is reported with the custom id and current
 * center, and the result stays empty.
 */
package app.ads.ui

import androidx.compose.runtime.MutableState
import app.ui.support.ErrorReporter
import com.google.gson.Gson
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.CentersDataList
import viewmodels.SelectMyCenterViewModel

class SearchCentersAction(
    private val viewModel: SelectMyCenterViewModel,
    private val searchQuery: MutableState<String>
) : (String) -> Unit {

    override fun invoke(searchText: String) {
        val repository = viewModel.centersRepository
        searchQuery.value = searchText
        // Publishes a loading state first, which also clears the previous lists and selection
        // until the final state below is set.
        viewModel.mutableState.value = SelectMyCenterViewModel.State(loading = true)
        viewModel.filterCenters = CentersDataList()
        val centersFilter = CentersDataList()
        try {
            val centersJson = repository.loginPreferences.prefs.getString(
                repository.loginPreferences.centersKey,
                ""
            ) ?: ""
            val centers = Gson().fromJson(
                centersJson,
                CentersDataList::class.java
            )
            val filtered = if (searchText.isEmpty()) {
                centers
            } else {
                // For example, the text "nor" keeps a center named "Centro Norte".
                centers.filter {
                    it.name.contains(searchText, ignoreCase = true)
                }
            }
            centersFilter.addAll(filtered)
        } catch (exception: Exception) {
            ErrorReporter.report(
                exception,
                mapOf(
                    "idTgCustom" to viewModel.context.getString(R.string.idTgCustom),
                    "idCenter" to repository.getCenterId(),
                    "centerName" to repository.getCenterName()
                )
            )
        }
        // The final State is built only from a copy of the filtered list and the view model's
        // selected center. Every other State field falls back to its constructor default.
        viewModel.filterCenters = centersFilter
        viewModel.mutableState.value = SelectMyCenterViewModel.State(
            filterCenters = CentersDataList().apply { addAll(centersFilter) },
            cencterSelected = viewModel.selectedCenter
        )
    }
}
