/*
 * Assembles one Koin module that binds each workout repository, helper, store and view model type
 * to the factory object that builds it. Every binding is an unnamed factory in the root scope, so
 * each get runs the factory again and returns a fresh instance. Dependencies are looked up only
 * when a factory runs, so the order of registrations inside the block does not matter. A factory
 * that asks for a type the container cannot resolve, such as Context here, fails when it runs, not
 * when the module is created.
 */
package app.di6

import data.AccountRepository
import data.UserRepository
import data.WorkoutRepository
import org.koin.core.definition.BeanDefinition
import org.koin.dsl.module
import org.koin.core.instance.FactoryInstanceFactory
import app.machines.repository.MachinesRepository
import app.prefs.ExercisesBankPreferences
import app.prefs.WorkoutPreferences
import org.koin.core.definition.Kind
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier._q
import app.workout.coroutines.AddOrReplaceExerciseViewModel
import app.workout.coroutines.BookingWorkoutViewModel
import app.workout.coroutines.CloneSerieViewModel
import app.workout.coroutines.CreateNewWorkoutViewModel
import app.workout.coroutines.DetailExerciseEditableViewModel
import app.workout.coroutines.FilterByViewModel
import app.workout.coroutines.HistoricalExerciseViewModel
import app.workout.coroutines.PreviewSelfAssignedWorkoutViewModel
import app.workout.coroutines.SaveToMyWorkoutsViewModel
import app.workout.coroutines.SeeWorkoutViewModel
import app.workout.coroutines.SelfAssignedDetailExerciseViewModel
import app.workout.coroutines.SelfAssignedViewModel
import app.workout.coroutines.SuperSerieViewModel
import app.workout.coroutines.TimeControlViewModel
import app.workout.coroutines.WorkoutDetailsInCalendarViewModel
import app.workout.coroutines.WorkoutOverviewViewModel
import workout.BookingWorkoutSaveableManager
import workout.ExerciseEditor
import workout.PreferenceHolder
import workout.WorkoutEditStore
import workout.WorkoutFilterStore
import workout.WorkoutListHelper
import galralor.HomeTrainingPlanViewModel

/**
 * Holder object that assembles the application's dependency injection module.
 */
object ModuleHolder {

    /**
     * Main dependency injection module for the application.
     * It defines the dependency graph for factory instances and ViewModels.
     */
    @OptIn(KoinInternalApi::class)
    val module = module {
        // Every definition below uses this same qualifier, so lookups must agree with it to find
        // these bindings.
        // the root scope's qualifier (ScopeRegistry.rootScopeQualifier is internal to Koin: it is _q("_root_"))
        val bookingQualifier = _q("_root_")

        // ---------------- FACTORY DEFINITIONS ----------------

        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(bookingQualifier, WorkoutPreferences::class, null, WorkoutPreferencesFactory, Kind.Factory)))
        // Each entry binds a class to the factory object that builds it, as a factory (Kind.Factory)
        // in every definition.
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(bookingQualifier, WorkoutRepository::class, null, WorkoutRepositoryFactory, Kind.Factory)))
        // CreateNewWorkoutViewModel and SeeWorkoutViewModel both request MachinesRepository, and
        // each receives its own instance.
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(bookingQualifier, MachinesRepository::class, null, MachinesRepositoryFactory, Kind.Factory)))
        // PreferenceHolder is consumed by CreateNewWorkoutViewModelFactory.
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(bookingQualifier, PreferenceHolder::class, null, PreferenceHolderFactory, Kind.Factory)))
        // SeeWorkoutViewModelFactory requests WorkoutEditStore, so each SeeWorkoutViewModel
        // receives a separate store instance.
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(bookingQualifier, WorkoutEditStore::class, null, WorkoutEditStoreFactory, Kind.Factory)))
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(bookingQualifier, BookingWorkoutSaveableManager::class, null, BookingWorkoutSaveableManagerFactory, Kind.Factory)))
        // The CreateNewWorkout, SeeWorkout and WorkoutOverview view models each get a newly built
        // WorkoutListHelper.
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(bookingQualifier, WorkoutListHelper::class, null, WorkoutListHelperFactory, Kind.Factory)))
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(bookingQualifier, ExerciseEditor::class, null, ExerciseEditorFactory, Kind.Factory)))
        // AccountRepositoryFactory and UserRepositoryFactory both request this type. One
        // AccountRepository lookup therefore builds it twice: once for the account repository and
        // once inside its UserRepository.
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(bookingQualifier, ExercisesBankPreferences::class, null, ExercisesBankPreferencesFactory, Kind.Factory)))
        // Its factory resolves UserRepository, which is bound on the next line. This works because
        // the lookup only happens when the factory runs.
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(bookingQualifier, AccountRepository::class, null, AccountRepositoryFactory, Kind.Factory)))
        // UserRepository can be requested on its own or from inside AccountRepositoryFactory, and
        // each request creates a separate repository.
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(bookingQualifier, UserRepository::class, null, UserRepositoryFactory, Kind.Factory)))
        // WorkoutFilterStore is served by WorkoutCacheStoreFactory, whose result is constructed as
        // WorkoutCacheStore.
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(bookingQualifier, WorkoutFilterStore::class, null, WorkoutCacheStoreFactory, Kind.Factory)))

        // ---------------- VIEWMODEL DEFINITIONS ----------------

        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(bookingQualifier, HomeTrainingPlanViewModel::class, null, HomeTrainingPlanViewModelFactory, Kind.Factory)))
        // SelfAssignedViewModel needs no lookup parameters, because both of its repositories come
        // from the scope.
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(bookingQualifier, SelfAssignedViewModel::class, null, SelfAssignedViewModelFactory, Kind.Factory)))
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(bookingQualifier, FilterByViewModel::class, null, FilterByViewModelFactory, Kind.Factory)))
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(bookingQualifier, PreviewSelfAssignedWorkoutViewModel::class, null, PreviewSelfAssignedWorkoutViewModelFactory, Kind.Factory)))
        // Callers must pass a String through the lookup parameters when resolving
        // CreateNewWorkoutViewModel.
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(bookingQualifier, CreateNewWorkoutViewModel::class, null, CreateNewWorkoutViewModelFactory, Kind.Factory)))
        // AddOrReplaceExerciseViewModel needs an Int lookup parameter in the same way.
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(bookingQualifier, AddOrReplaceExerciseViewModel::class, null, AddOrReplaceExerciseViewModelFactory, Kind.Factory)))
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(bookingQualifier, SelfAssignedDetailExerciseViewModel::class, null, SelfAssignedDetailExerciseViewModelFactory, Kind.Factory)))
        // HistoricalExerciseViewModel takes the exercise id as a String lookup parameter.
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(bookingQualifier, HistoricalExerciseViewModel::class, null, HistoricalExerciseViewModelFactory, Kind.Factory)))
        // Its factory resolves a WorkoutExerciseItem from the scope, so that item must be
        // resolvable when the view model is requested.
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(bookingQualifier, DetailExerciseEditableViewModel::class, null, DetailExerciseEditableViewModelFactory, Kind.Factory)))
        // Its factory asks for a WorkoutFilterStore and receives the object that
        // WorkoutCacheStoreFactory builds.
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(bookingQualifier, TimeControlViewModel::class, null, TimeControlViewModelFactory, Kind.Factory)))
        // SeeWorkoutViewModel needs a String lookup parameter and pulls five collaborators from
        // the scope.
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(bookingQualifier, SeeWorkoutViewModel::class, null, SeeWorkoutViewModelFactory, Kind.Factory)))
        // SaveToMyWorkoutsViewModel reads its String parameter before resolving anything from the
        // scope.
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(bookingQualifier, SaveToMyWorkoutsViewModel::class, null, SaveToMyWorkoutsViewModelFactory, Kind.Factory)))
        // WorkoutDetailsInCalendarViewModel needs a String lookup parameter.
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(bookingQualifier, WorkoutDetailsInCalendarViewModel::class, null, WorkoutDetailsInCalendarViewModelFactory, Kind.Factory)))
        // WorkoutOverviewViewModel takes a whole WorkoutDataDto as its lookup parameter rather
        // than an id.
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(bookingQualifier, WorkoutOverviewViewModel::class, null, WorkoutOverviewViewModelFactory, Kind.Factory)))
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(bookingQualifier, SuperSerieViewModel::class, null, SuperSerieViewModelFactory, Kind.Factory)))
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(bookingQualifier, BookingWorkoutViewModel::class, null, BookingWorkoutViewModelFactory, Kind.Factory)))
        // The first commit registered this one through another helper (addDefinition); it comes to
        // the same registration.
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(bookingQualifier, CloneSerieViewModel::class, null, CloneSerieViewModelFactory, Kind.Factory)))
    }
}
