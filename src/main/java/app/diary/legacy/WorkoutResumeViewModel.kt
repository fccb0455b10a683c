/*
 * Holds the workout and settings repositories and a resumeState LiveData. Observers read it as one
 * of four states. Two states carry resume data that may be null, and two carry no data.
 */
package app.diary.legacy

import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.home.WorkoutResumeData
import com.zalnerix.common.entities.api.home.WorkoutV2ResumeData
import home.repository.WorkoutResumeRepository
import androidx.lifecycle.MutableLiveData

class WorkoutResumeViewModel(
    val workoutResumeRepository: WorkoutResumeRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    val resumeState = MutableLiveData<WorkoutResumeState>()

    /**
     * The two resume states differ only in their data type. The unavailable and error states are
     * singletons, so they can be matched by identity.
     */
    sealed class WorkoutResumeState {
        class WorkoutResume(val resume: WorkoutResumeData?) : WorkoutResumeState()
        class WorkoutV2Resume(val resume: WorkoutV2ResumeData?) : WorkoutResumeState()
        object WorkoutResumeUnavailable : WorkoutResumeState()
        object WorkoutResumeError : WorkoutResumeState()
    }
}
