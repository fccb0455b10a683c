/*
 * Gives settings screens a SettingsRepository; it holds no state of its own.
 */
package app.facerecognition2

import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository

class SettingsViewModel(
    val settingsRepository: SettingsRepository
) : ViewModel()
