/*
 * Koin definition that builds GetSheduleTaskRepository from Context, DiaryActivityService and
 * LoginPreferences, the instance that LegacyYourDiaryViewModel's definition asks for; the
 * parameters holder is not read.
 */
package app.di

import android.content.Context
import app.home.api.DiaryActivityService
import app.prefs.LoginPreferences
import home.repository.GetSheduleTaskRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val ScheduleTaskRepositoryFactory: (Scope, ParametersHolder) -> GetSheduleTaskRepository = { scope: Scope, params: ParametersHolder ->
    GetSheduleTaskRepository(
        scope.get<Context>(),
        scope.get<DiaryActivityService>(),
        scope.get<LoginPreferences>()
    )
}
