package app.diary.viewmodel

import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.booking.Staff
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PollExperienceRewardsViewModel : PollRewardsViewModel() {

    private val uiState: MutableStateFlow<PollExperienceRewardsUiState> = MutableStateFlow(
        PollExperienceRewardsUiState(
            starSelected = 0,
            feedbackText = "",
            staffSelected = null
        )
    )
    private val uiStateFlow: StateFlow<PollExperienceRewardsUiState> = uiState.asStateFlow()
    private var searchJob: Job? = null

    override fun selectStaff(staffSelected: String) {
        uiState.value = uiState.value.copy(staffSelected = staffSelected)
    }

    override fun selectStars(stars: Int) {
        uiState.value = uiState.value.copy(starSelected = stars)
    }

    override fun reset() {
        // Restores every field, including staffList, to its default.
        uiState.value = PollExperienceRewardsUiState()
    }

    /**
     * Filtra la lista de [staffList] en un hilo secundario usando [Dispatchers.IO]
     * y actualiza el estado con los resultados.
     * Si [filter] está vacío o en blanco, vacía la lista de resultados.
     */
    override fun searchStaff(filter: String, staffList: List<Staff>) {
        // Each call cancels the previous search, so only the latest filter sets staffList.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                if (filter.isBlank()) {
                    emptyList()
                } else {
                    staffList.filter {
                        // Matches against "name lastName", so a filter spanning both parts, such
                        // as "Ana Ruiz", still matches.
                        val name = String.format("%s %s", it.name, it.lastName)
                        // contains is case-sensitive here: "ana" does not match "Ana".
                        name.contains(filter)
                    }
                }
            }

            // copy keeps the stars, feedback and selected staff chosen while the search ran.
            uiState.value = uiState.value.copy(staffList = result)
        }
    }

    override fun getUiState(): StateFlow<PollExperienceRewardsUiState> = uiStateFlow

    override fun setFeedbackText(feedbackText: String) {
        uiState.value = uiState.value.copy(feedbackText = feedbackText)
    }

}
