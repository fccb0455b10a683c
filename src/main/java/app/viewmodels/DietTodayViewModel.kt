/*
 * Holds the diet repositories as public properties so the requestDietToday extension can reach
 * them, and exposes the dietToday event that this extension fills.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.repository.DietRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.diary.DietTodayData

class DietTodayViewModel(
    val dietRepository: DietRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    val dietToday = SingleLiveEvent<DietTodayData>()
}
