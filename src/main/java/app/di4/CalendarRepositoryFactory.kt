/*
 * Builds a CalendarRepository from the scope's Context and CalendarService; registered as a
 * factory, each lookup yields a new instance.
 */
package app.di4

import android.content.Context
import api.CalendarService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import waitinglist.CalendarRepository

val CalendarRepositoryFactory: (Scope, ParametersHolder) -> CalendarRepository = { s: Scope, params: ParametersHolder ->
    CalendarRepository(s.get(Context::class) as Context, s.get(CalendarService::class) as CalendarService)
}
