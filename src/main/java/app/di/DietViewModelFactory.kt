/*
 * Koin definition that creates DietViewModel without dependencies, so it reads nothing from the
 * scope or the parameters.
 */
package app.di

import app.diary.legacy.DietViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val DietViewModelFactory: (Scope, ParametersHolder) -> DietViewModel = { scope: Scope, params: ParametersHolder ->
    DietViewModel()
}
