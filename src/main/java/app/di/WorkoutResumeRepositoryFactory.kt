/*
 * Koin definition that builds WorkoutResumeRepository from Context, WorkoutResumeService and
 * LoginPreferences; the main, tab and workout resume view model definitions resolve it.
 */
package app.di

import android.content.Context
import app.home.api.WorkoutResumeService
import app.prefs.LoginPreferences
import home.repository.WorkoutResumeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val WorkoutResumeRepositoryFactory: (Scope, ParametersHolder) -> WorkoutResumeRepository = { scope: Scope, params: ParametersHolder ->
    WorkoutResumeRepository(
        scope.get<Context>(),
        scope.get<WorkoutResumeService>(),
        scope.get<LoginPreferences>()
    )
}
