package app.di6

import app.workout.coroutines.TimeControlViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import workout.WorkoutFilterStore

/**
 * The part of [ModuleHolder]'s definitions whose classes are in the build, with the same factories
 * (ModuleHolder waits for the rest of the view models it registers).
 */
val workoutEngineModule = module {
    factory<WorkoutFilterStore> { params -> ContextStoreFactory(this, params) as WorkoutFilterStore }
    viewModel<TimeControlViewModel> { params -> TimeControlViewModelFactory(this, params) as TimeControlViewModel }
}
