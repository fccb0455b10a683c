/*
 * Gives Koin a builder function that creates a new CooperTestViewModel on every invocation, with
 * all of its dependencies looked up in the given scope.
 */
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
object CooperTestViewModelFactory: Function2<Scope, ParametersHolder, CooperTestViewModel> {
    /**
     * The repositories are resolved inline, in constructor order; a missing definition makes
     * scope.get throw before anything is built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CooperTestViewModel = CooperTestViewModel(
        scope.get<LoginRepository>(),scope.get<SettingsRepository>(),scope.get<HealthTestRepository>()
    )
}
