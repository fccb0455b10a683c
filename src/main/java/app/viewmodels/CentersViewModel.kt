/*
 * A ViewModel whose context and repositories are plain constructor parameters rather than
 * properties, so they are reachable only during construction, as in init.
 */
package app.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.repository.CentersRepository
import app.repository.SettingsRepository

class CentersViewModel(
    context: Context,
    centersRepository: CentersRepository,
    settingsRepository: SettingsRepository
) : ViewModel() {

    init {
        SingleLiveEvent<Any>()
        SingleLiveEvent<Any>()
    }
}
