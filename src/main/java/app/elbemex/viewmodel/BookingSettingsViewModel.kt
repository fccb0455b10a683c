/*
 * Holds a SettingsRepository for its screen and adds no state or behaviour.
 */
package app.elbemex.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository

class BookingSettingsViewModel(
    val settingsRepository: SettingsRepository
) : ViewModel()
