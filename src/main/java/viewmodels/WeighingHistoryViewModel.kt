package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.HealthTestRepository
import app.repository.SettingsRepository
import app.result.Result
import kotlinx.coroutines.launch

/**
 * The legacy diary's (MainDiaryFragment's) card data that changes while it shows: each value makes the
 * cards' list redraw. A member with the nutrition (MyNutri) account loads the weighing history first.
 * Written from its one caller: only what it reads.
 */
class WeighingHistoryViewModel(
    val settings: SettingsRepository,
    private val healthTestRepository: HealthTestRepository
) : ViewModel() {

    val mainNotifications = MutableLiveData<Any?>()
    val messages = MutableLiveData<Any?>()
    val shopSales = MutableLiveData<Any?>()
    val rewards = MutableLiveData<Any?>()
    val onRewardsTutorialCompleted = MutableLiveData<Any?>()

    /** The member's weighing history; the diary's cards redraw with it (null when the request failed). */
    fun loadWeighingHistory() {
        viewModelScope.launch {
            val result = healthTestRepository.getWeighingHistory()
            mainNotifications.value = (result as? Result.Success)?.data
        }
    }
}
