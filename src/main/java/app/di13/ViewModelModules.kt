package app.di13

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object ViewModelModules {

    val appModule = module {

        // factory gives a new ShopApiConfig on every resolution rather than a shared one.
        factory(definition = AssistantServiceFactory.instance)

        // viewModel scopes each instance to its Android ViewModel owner.
        viewModel(definition = ExerciseViewModelFactory.instance)

        viewModel(definition = ProgressViewModelFactory.instance)

        viewModel(definition = GoalViewModelFactory.instance)

        viewModel(definition = PlanViewModelFactory.instance)
    }
}
