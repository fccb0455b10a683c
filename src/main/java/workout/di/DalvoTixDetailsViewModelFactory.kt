/*
 * Koin definition that builds DalvoTixDetailsViewModel from the VirtualRepository and
 * SettingsRepository resolved in the requesting scope; passed parameters are ignored, and the
 * argument order follows the constructor.
 */
package workout.di

import app.repository.SettingsRepository
import app.repository.VirtualRepository
import app.dalvotix.viewmodel.DalvoTixDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DalvoTixDetailsViewModelFactory : Function2<Scope, ParametersHolder, DalvoTixDetailsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): DalvoTixDetailsViewModel = DalvoTixDetailsViewModel(
        scope.get<VirtualRepository>(),
        scope.get<SettingsRepository>(),
    )
}
