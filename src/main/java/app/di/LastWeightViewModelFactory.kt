/*
 * Koin definition that creates LegacyLastWeightViewModel around the CurrentWeightRepository that
 * CurrentWeightRepositoryFactory builds, when that factory is registered in the same scope.
 */
package app.di

import app.diary.legacy.LegacyLastWeightViewModel
import home.repository.CurrentWeightRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val LastWeightViewModelFactory: (Scope, ParametersHolder) -> LegacyLastWeightViewModel = { scope: Scope, params: ParametersHolder ->
    LegacyLastWeightViewModel(scope.get<CurrentWeightRepository>())
}
