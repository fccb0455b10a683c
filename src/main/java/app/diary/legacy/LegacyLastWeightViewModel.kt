/*
 * Holds the weight repository and the currentWeight event; RequestLastWeightCoroutine sets it to
 * fetched data, or null on failure.
 */
package app.diary.legacy

import androidx.lifecycle.ViewModel
import home.repository.CurrentWeightRepository
import app.gym.SingleLiveEvent
import com.zalnerix.common.entities.api.home.CurrentWeightData

class LegacyLastWeightViewModel(
    val currentWeightRepository: CurrentWeightRepository
) : ViewModel() {

    val currentWeight = SingleLiveEvent<CurrentWeightData?>()
}
