/*
 * Koin definition that pairs WorkoutResumeViewModel with the WorkoutResumeRepository and
 * SettingsRepository resolved from the scope, in that constructor order.
 */
package app.di

import app.diary.legacy.WorkoutResumeViewModel
import app.repository.SettingsRepository
import home.repository.WorkoutResumeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val WorkoutResumeViewModelFactory: (Scope, ParametersHolder) -> WorkoutResumeViewModel = { scope: Scope, params: ParametersHolder ->
    WorkoutResumeViewModel(
        scope.get<WorkoutResumeRepository>(),
        scope.get<SettingsRepository>()
    )
}
