/*
 * Koin definition that creates LegacyYourDiaryViewModel on the GetSheduleTaskRepository that
 * ScheduleTaskRepositoryFactory builds; the parameters are not read.
 */
package app.di

import app.diary.legacy.LegacyYourDiaryViewModel
import home.repository.GetSheduleTaskRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val YourDiaryViewModelFactory: (Scope, ParametersHolder) -> LegacyYourDiaryViewModel = { scope: Scope, params: ParametersHolder ->
    LegacyYourDiaryViewModel(scope.get<GetSheduleTaskRepository>())
}
