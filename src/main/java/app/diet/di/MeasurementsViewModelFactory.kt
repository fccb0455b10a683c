/*
 * Builds MeasurementsViewModel for Koin by resolving the login, settings and health test
 * repositories from the given scope. The parameters holder is not read, so callers cannot pass
 * extra arguments.
 */
package app.diet.di

import app.healthtest.MeasurementsViewModel
import app.repository.HealthTestRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MeasurementsViewModelFactory: Function2<Scope, ParametersHolder, MeasurementsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): MeasurementsViewModel = MeasurementsViewModel(
        scope.get<LoginRepository>(),scope.get<SettingsRepository>(),scope.get<HealthTestRepository>()
    )
}
