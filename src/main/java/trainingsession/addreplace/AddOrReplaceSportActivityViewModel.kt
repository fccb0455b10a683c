package trainingsession.addreplace

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import app.training.repository.AddReplaceExerciseRepository

/**
 * Holds the repositories and result event shared by the add and replace extension functions for
 * sports and activities.
 */
class AddOrReplaceSportActivityViewModel(
    val settingsRepository: SettingsRepository,
    val addOrReplaceRepository: AddReplaceExerciseRepository
) : ViewModel() {

    /**
     * Carries only success or failure of the last add or replace; the error detail from the
     * repository is dropped.
     */
    @JvmField val resultEvent = SingleLiveEvent<Boolean>()//Indica si el AddorReplace ha ido bien o mal
}
