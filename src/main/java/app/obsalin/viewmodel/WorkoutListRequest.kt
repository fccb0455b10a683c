/*
 * Loads the workout templates on the IO dispatcher, maps them into the view model's cached
 * obsaLinModel and emits that model through workoutsLiveData.
 */
package app.obsalin.viewmodel

import androidx.lifecycle.viewModelScope
import app.result.Result
import com.zalnerix.common.entities.uimodel.obsalin.ObsaLinMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ObsaLinViewModel.requestGetListWorkouts() {
        viewModelScope.launch {
                val result = withContext(Dispatchers.IO) {
                        obsaLinRepository.getWorkoutTemplates()
                }
                // A failure clears the cache to null, so getObsaLin then yields an empty list
                // instead of stale rows.
                obsaLinModel = when (result) {
                        is Result.Success -> ObsaLinMapper.getWorkouts(result.data)
                        is Result.Failure -> null
                }
                workoutsLiveData.value = obsaLinModel
        }
}
