/*
 * View model that exposes the given settings repository as a public property and holds no state of
 * its own.
 */
package wallet.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.CentersRepository
import app.repository.SettingsRepository

class SettingsComposeViewModel(
    val settingsRepository: SettingsRepository,
    centersRepository: CentersRepository
) : ViewModel()
