package trainingsession.addreplace

import androidx.lifecycle.ViewModel
import com.zalnerix.common.entities.api.training.sessions.SessionResume
import app.gym.SingleLiveEvent
import preferences.ControlShowPercentPreferences
import repository.TrainingRepository
import app.repository.SettingsRepository

class SessionsTrainingViewModel(
    val controlShowPercentPreferences: ControlShowPercentPreferences,
    val settingsRepository: SettingsRepository,
    val trainingRepository: TrainingRepository
): ViewModel() {
    /**
     * Null here means the resume request failed.
     */
    val sessionsResumeLiveData = SingleLiveEvent<SessionResume?>()
    /**
     * Reading this before a successful TrainingDataRequest throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sessionsResume: SessionResume
}
