/*
 * Gives Koin a builder for FitQuestViewModel that constructs a new instance on every invocation.
 */
package app.diet.di

import app.healthtest.FitQuestViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Neither scope nor params is read here.
 */
object FitQuestViewModelFactory: Function2<Scope, ParametersHolder, FitQuestViewModel> {
    /**
     * FitQuestViewModel takes no dependencies from the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): FitQuestViewModel = FitQuestViewModel(
        
    )
}
