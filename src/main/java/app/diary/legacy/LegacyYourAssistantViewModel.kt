/*
 * Groups the preferences, center repository and progress repository that requestYourAssistantData
 * uses with the one-shot event it fills.
 */
package app.diary.legacy

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.prefs.BraveVanPreferences
import app.repository.CentersRepository
import com.zalnerix.common.entities.api.home.AssistantProgressData
import home.repository.AssistantProgressDataRepository

class LegacyYourAssistantViewModel(
    val braveVanPreferences: BraveVanPreferences,
    val centerRepository: CentersRepository,
    val assistantProgressDataRepository: AssistantProgressDataRepository
) : ViewModel() {

    /**
     * Set to null both when progress is complete and when the request fails.
     */
    val assistantProgressLiveData: SingleLiveEvent<AssistantProgressData> =
        SingleLiveEvent()
}
