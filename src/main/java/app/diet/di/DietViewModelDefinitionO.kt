package app.diet.di

import app.healthtest.CooperTestViewModel
import app.repository.HealthTestRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition building a CooperTestViewModel from login, settings and health test
 * repositories.
 */
object DietViewModelDefinitionO: Function2<Scope, ParametersHolder, CooperTestViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): CooperTestViewModel = CooperTestViewModel(
        scope.a(null, LoginRepository::class, null) as LoginRepository,scope.a(null, SettingsRepository::class, null) as SettingsRepository,scope.a(null, HealthTestRepository::class, null) as HealthTestRepository
    )
}
