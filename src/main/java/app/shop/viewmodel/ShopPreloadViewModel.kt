/*
 * View model holding a single-event LiveData of ShopScreen values for observers.
 */
package app.shop.viewmodel

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import app.shop.repository.ShopApiConfig

class ShopPreloadViewModel(
    private val settingsRepository: SettingsRepository,
    private val shopRepository: ShopApiConfig
) : ViewModel() {
    val shopScreenLiveData = SingleLiveEvent<ShopScreen>()
}
