/*
 * Koin definition function that builds LaunchViewModel from four constructor arguments, each
 * resolved from the scope by its inferred type; lookup parameters are unused.
 */
package app.di11

import app.launch.viewmodel.LaunchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LaunchViewModelFactory : Function2<Scope, ParametersHolder, LaunchViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LaunchViewModel {
        return LaunchViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
