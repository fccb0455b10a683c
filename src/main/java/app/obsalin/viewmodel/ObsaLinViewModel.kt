package app.obsalin.viewmodel

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import app.obsalin.ObsaLinRepository
import com.zalnerix.common.entities.api.obsalin.Objective
import com.zalnerix.common.entities.api.obsalin.Template
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.common.entities.uimodel.obsalin.ObsaLinModel
import obsalin.ui.ObsaLinActions

class ObsaLinViewModel(
        val obsaLinRepository: ObsaLinRepository,
        val settingsRepository: SettingsRepository
) : ViewModel() {

    /** The settings as FragmentResultCallback 3 reads them (the list's colour). */
    @JvmField val configRepository: SettingsRepository = settingsRepository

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

    /** ObsaLinFragment's: a template set here opens its sessions (nothing in the build sets one yet). */
    val selectedDay = SingleLiveEvent<Template?>()

    /** ObsaLinFragment's message observer (nothing in the build posts one yet). */
    val addOrUpdateEvent = SingleLiveEvent<String>()

    /** The loaded templates of objective idObjective (-1: all) whose description holds text (ObsaLinFragment's filter). */
    fun getObsaLin(actions: ObsaLinActions, idObjective: Int, text: String) {
        templatesWithObjectives.value = ArrayList(obsaLinModel?.rows.orEmpty()
            .filter { idObjective == -1 || it.first.idObjective == idObjective }
            .flatMap { row -> row.second.filter { it.description.orEmpty().contains(text, true) }.map { it to row.first } })
    }
}
