package app.di6

import workout.BookingWorkoutSaveableManager
import app.workout.coroutines.BookingWorkoutViewModel
import app.machines.repository.MachinesRepository
import app.workout.coroutines.SaveToMyWorkoutsViewModel
import app.workout.coroutines.SeeWorkoutViewModel
import app.workout.coroutines.CloneSerieViewModel
import app.workout.coroutines.SuperSerieViewModel
import app.workout.coroutines.DetailExerciseEditableViewModel
import app.workout.coroutines.TimeControlViewModel
import app.workout.coroutines.WorkoutOverviewViewModel
import app.workout.coroutines.SelfAssignedDetailExerciseViewModel
import app.workout.coroutines.PreviewSelfAssignedWorkoutViewModel
import app.workout.coroutines.WorkoutDetailsInCalendarViewModel
import app.workout.coroutines.HistoricalExerciseViewModel
import app.workout.coroutines.SelfAssignedViewModel
import app.workout.coroutines.CreateNewWorkoutViewModel
import app.workout.coroutines.FilterByViewModel
import workout.PreferenceHolder
import galralor.HomeTrainingPlanViewModel
import data.WorkoutRepository
import data.AccountRepository
import data.UserRepository
import config.ConfigSource
import app.prefs.ExercisesBankPreferences
import app.workout.coroutines.AddOrReplaceExerciseViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import workout.ExerciseEditor
import workout.WorkoutEditStore
import workout.WorkoutFilterStore
import workout.WorkoutListHelper

/**
 * The part of [ModuleHolder]'s definitions whose classes are in the build, with the same factories
 * (ModuleHolder waits for the rest of the view models it registers).
 */
val workoutEngineModule = module {
    factory<WorkoutFilterStore> { params -> ContextStoreFactory(this, params) as WorkoutFilterStore }
    factory { WorkoutRepository(get(), get(), get()) }
    factory { MachinesRepository(get(), get()) }
    factory<WorkoutListHelper> { params -> EmptyStateFactory(this, params) as WorkoutListHelper }
    factory { WorkoutEditStore(get()) }
    viewModel<SeeWorkoutViewModel> { params -> SeeWorkoutViewModelFactory(this, params) as SeeWorkoutViewModel }
    viewModel<SaveToMyWorkoutsViewModel> { params -> SaveToMyWorkoutsViewModelFactory(this, params) as SaveToMyWorkoutsViewModel }
    viewModel<WorkoutOverviewViewModel> { params -> WorkoutOverviewViewModelFactory(this, params) as WorkoutOverviewViewModel }
    viewModel<HomeTrainingPlanViewModel> { params -> HomeTrainingPlanViewModelFactory(this, params) as HomeTrainingPlanViewModel }
    factory<ExerciseEditor> { params -> DefaultStateFactory(this, params) as ExerciseEditor }
    viewModel<DetailExerciseEditableViewModel> { params -> DetailExerciseEditableViewModelFactory(this, params) as DetailExerciseEditableViewModel }
    // ModuleHolder names a CloneSerieViewModelFactory that is not among the files: the series to edit is the call's parameter
    viewModel { params -> CloneSerieViewModel(params.get(), get()) }
    // nor a SuperSerieViewModelFactory: the super-series to reorder is the call's parameter
    viewModel { params -> SuperSerieViewModel(params.get(), get(), get()) }
    viewModel<HistoricalExerciseViewModel> { params -> HistoricalExerciseViewModelFactory(this, params) as HistoricalExerciseViewModel }
    viewModel<WorkoutDetailsInCalendarViewModel> { params -> WorkoutDetailsInCalendarViewModelFactory(this, params) as WorkoutDetailsInCalendarViewModel }
    viewModel<PreviewSelfAssignedWorkoutViewModel> { params -> PreviewSelfAssignedWorkoutViewModelFactory(this, params) as PreviewSelfAssignedWorkoutViewModel }
    viewModel<SelfAssignedDetailExerciseViewModel> { params -> SelfAssignedDetailExerciseViewModelFactory(this, params) as SelfAssignedDetailExerciseViewModel }
    viewModel<TimeControlViewModel> { params -> TimeControlViewModelFactory(this, params) as TimeControlViewModel }
    viewModel<SelfAssignedViewModel> { params -> SelfAssignedViewModelFactory(this, params) as SelfAssignedViewModel }
    viewModel<FilterByViewModel> { params -> FilterByViewModelFactory(this, params) as FilterByViewModel }
    // ModuleHolder names a PreferenceHolderFactory that is not among the files: the holder of the workout preferences
    factory { PreferenceHolder(get()) }
    viewModel<CreateNewWorkoutViewModel> { params -> CreateNewWorkoutViewModelFactory(this, params) as CreateNewWorkoutViewModel }
    // nor BookingWorkoutSaveableManagerFactory/BookingWorkoutViewModelFactory: the booking's access is the call's parameter
    factory { BookingWorkoutSaveableManager(get()) }
    viewModel { params -> BookingWorkoutViewModel(params.get(), get(), get(), get(), get(), get()) }
    // the exercise bank (the add/replace exercise screen's view model) with ModuleHolder's factories; ConfigSource is the
    // bank's remote source (no factory among the files)
    factory<ExercisesBankPreferences> { params -> ApiClientFactory(this, params) as ExercisesBankPreferences }
    factory<UserRepository> { params -> RepositoryFactory(this, params) as UserRepository }
    factory { ConfigSource(get(), get()) }
    factory<AccountRepository> { params -> ContextServiceFactory(this, params) as AccountRepository }
    viewModel<AddOrReplaceExerciseViewModel> { params -> AddOrReplaceExerciseViewModelFactory(this, params) as AddOrReplaceExerciseViewModel }
}
