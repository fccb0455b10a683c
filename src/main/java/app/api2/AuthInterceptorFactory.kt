/*
 * Koin factory that builds an AuthInterceptor from the LoginPreferences and
 * SelectedCenterPreferences resolved in the scope; Koin resolution fails if either is not
 * registered, and passed parameters are ignored.
 */
package app.api2

import http.AuthInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.prefs.LoginPreferences
import app.prefs.SelectedCenterPreferences

object AuthInterceptorFactory : Function2<Scope, ParametersHolder, AuthInterceptor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthInterceptor {
        val loginPreferences: LoginPreferences = scope.get()
        val centerPreferences: SelectedCenterPreferences = scope.get()

        return AuthInterceptor(loginPreferences, centerPreferences)
    }
}
