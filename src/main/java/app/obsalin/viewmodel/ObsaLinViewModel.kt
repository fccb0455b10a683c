package app.obsalin.viewmodel

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import app.obsalin.ObsaLinRepository
import com.zalnerix.common.entities.api.obsalin.Objective
import com.zalnerix.common.entities.api.obsalin.Template
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.common.entities.uimodel.obsalin.ObsaLinModel

class ObsaLinViewModel(
        val obsaLinRepository: ObsaLinRepository,
        val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * Written by requestGetListWorkouts; null until a request succeeds and reset to null on
     * failure.
     */
    var obsaLinModel: ObsaLinModel? = null

    /**
     * Each of these fires once per value set, and a value may be null when its request failed.
     */
    val workoutsLiveData = SingleLiveEvent<ObsaLinModel>()

    val templatesWithObjectives = SingleLiveEvent<ArrayList<Pair<Template, Objective>>>()

    val routineSession = SingleLiveEvent<RoutineSession>()
}
