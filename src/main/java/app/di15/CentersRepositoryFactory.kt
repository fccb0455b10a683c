package app.di15

import android.content.Context
import app.network.api.CentersApi
import app.prefs.LoginPreferences
import app.prefs.SelectedCenterPreferences
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * CentersRepositoryFactory: Factory for creating CentersRepository with all dependencies
 */
internal val CentersRepositoryFactory: (Scope, ParametersHolder) -> CentersRepository = { scope, params ->
    val context: Context = scope.get()
    val centersApi: CentersApi = scope.get()
    val loginPreferences: LoginPreferences = scope.get()
    val selectedCenterPreferences: SelectedCenterPreferences = scope.get()
    val loginRepository: LoginRepository = scope.get()
    val settingsRepository: SettingsRepository = scope.get()

    CentersRepository(
        context = context,
        centersApi = centersApi,
        loginPreferences = loginPreferences,
        selectedCenterPreferences = selectedCenterPreferences,
        loginRepository = loginRepository,
        settingsRepository = settingsRepository
    )
}
