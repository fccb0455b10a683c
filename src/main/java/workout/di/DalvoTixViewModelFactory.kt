package workout.di

import app.repository.SettingsRepository
import app.repository.VirtualRepository
import app.dalvotix.viewmodel.DalvoTixViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the virtual classes list view model (DalvoTixViewModel) from scope-resolved repositories
 * and preferences; argument order must match the constructor.
 */
object DalvoTixViewModelFactory : Function2<Scope, ParametersHolder, DalvoTixViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): DalvoTixViewModel = DalvoTixViewModel(
        scope.get<SettingsRepository>(),
        scope.get<VirtualRepository>(),
        scope.get(),
        scope.get()
    )
}
