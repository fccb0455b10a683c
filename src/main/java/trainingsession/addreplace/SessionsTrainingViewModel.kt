/*
 * Holds the repositories for the training sessions screen and publishes the loaded session resume.
 * sessionRequest launches a TrainingDataRequest, which on success stores the resume in both
 * sessionsResume and sessionsResumeLiveData, and on failure posts only null.
 */
package trainingsession.addreplace

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.training.sessions.SessionResume
import app.gym.SingleLiveEvent
import app.prefs.InfoMessagePreferences
import app.training.repository.TrainingRepository
import app.repository.SettingsRepository
import kotlinx.coroutines.launch

class SessionsTrainingViewModel(
    @JvmField val infoMessagePreferences: InfoMessagePreferences,
    val settingsRepository: SettingsRepository,
    val trainingRepository: TrainingRepository
): ViewModel() {
    /** The session list's date pattern and default picture (WorkoutEventListener's sessions case). */
    @JvmField val dateRepository = DateRepository(settingsRepository)

    val sessionsResumeLiveData = SingleLiveEvent<SessionResume?>()
    /**
     * Set only by a successful load; reading it before one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sessionsResume: SessionResume

    /** Fetches the member's plan and its sessions (TrainingDataRequest). */
    fun sessionRequest() {
        viewModelScope.launch {
            TrainingDataRequest(this@SessionsTrainingViewModel).execute()
        }
    }
}
