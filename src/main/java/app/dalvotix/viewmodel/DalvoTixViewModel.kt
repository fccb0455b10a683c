package app.dalvotix.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.LoginPreferences
import app.repository.CentersRepository
import app.repository.SettingsRepository
import app.repository.VirtualRepository
import com.zalnerix.common.entities.api.Category
import com.zalnerix.common.entities.api.Video
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The virtual classes list: the categories the backend sends, and the videos whose title matches
 * the search (empty while no search is active).
 */
class DalvoTixViewModel(
    val settingsRepository: SettingsRepository,
    val virtualRepository: VirtualRepository,
    loginPreferences: LoginPreferences,
    centersRepository: CentersRepository
) : ViewModel() {

    /** The last categories loaded; null until the first answer. */
    var categories: List<Category>? = null
    val categoriesState = MutableStateFlow<List<Category>>(emptyList())
    val videos = MutableStateFlow(arrayListOf<Video>())
    val errorMessage = MutableStateFlow<String?>(null)

    /** The member's centre and session, for the centre's page where premium classes are bought. */
    val customId = ObservableField(centersRepository.getCenterId())
    val customUrl = ObservableField(loginPreferences.getAccessToken())

    fun onResume() {
        viewModelScope.launch { RequestDalvoTixContinuation(this@DalvoTixViewModel)() }
    }

    fun filterDalvoTix(query: String) = FilterDalvoTixContinuation(this, query)()

    /** A blank query ends the search; any other text filters the videos by title. */
    fun onUpdateQueryInput(etInput: String) {
        if (etInput.trim().isNotEmpty()) filterDalvoTix(etInput.trim()) else videos.value = arrayListOf()
    }
}
