/*
 * Holds the profile header's display name, built once at construction from the stored first and
 * last name; the photo stays null here.
 */
package profile.progress

import android.net.Uri
import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProfileNameViewModel(
    val settingsRepository: SettingsRepository
) : ViewModel() {

    data class State(
        val profileName: String = "",
        val profilePhoto: String? = null
    )

    val state = MutableStateFlow(State())
    val stateFlow = state.asStateFlow()
    var photoUri: Uri? = null

    init {
        // The first and last name are joined by a single space, so if both are empty the name is
        // one space.
        state.value = State(
            "${settingsRepository.getPersonalData().name} ${settingsRepository.getPersonalData().lastName}"
        )
    }
}
