package app.di6

import data.AccountRepository
import data.UserRepository
import data.WorkoutRepository
import definition.BeanDefinition
import dsl.module
import instance.DefinitionRecord
import app.machines.repository.MachinesRepository
import app.prefs.ExercisesBankPreferences
import app.prefs.WorkoutPreferences
import registration.addDefinition
import registry.Kind
import app.workout.coroutines.AddOrReplaceExerciseViewModel
import viewmodels.BookingWorkoutViewModel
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
    val module = module {
        // Every definition below uses this same qualifier, so lookups must agree with it to find
        // these bindings.
        val bookingQualifier = Kind.bookingQualifier

        // ---------------- FACTORY DEFINITIONS ----------------

        register(DefinitionRecord(BeanDefinition(bookingQualifier, WorkoutPreferences::class, ApiServiceFactory, 2)))
        // Each entry binds a class to the factory object that builds it; the trailing 2 is passed
        // unchanged to every definition.
        register(DefinitionRecord(BeanDefinition(bookingQualifier, WorkoutRepository::class, WorkoutRepositoryFactory, 2)))
        register(DefinitionRecord(BeanDefinition(bookingQualifier, MachinesRepository::class, MachinesRepositoryFactory, 2)))
        register(DefinitionRecord(BeanDefinition(bookingQualifier, PreferenceHolder::class, PreferenceHolderFactory, 2)))
        register(DefinitionRecord(BeanDefinition(bookingQualifier, WorkoutEditStore::class, WorkoutEditStoreFactory, 2)))
        register(DefinitionRecord(BeanDefinition(bookingQualifier, BookingWorkoutSaveableManager::class, BookingWorkoutSaveableManagerFactory, 2)))
        // The factory names here differ from the types they build, so match by the class argument,
        // not the factory name.
        register(DefinitionRecord(BeanDefinition(bookingQualifier, WorkoutListHelper::class, EmptyStateFactory, 2)))
        register(DefinitionRecord(BeanDefinition(bookingQualifier, ExerciseEditor::class, DefaultStateFactory, 2)))
        // UserRepository and AccountRepository both depend on this binding, and AccountRepository
        // also needs UserRepository.
        register(DefinitionRecord(BeanDefinition(bookingQualifier, ExercisesBankPreferences::class, ApiClientFactory, 2)))
        register(DefinitionRecord(BeanDefinition(bookingQualifier, AccountRepository::class, ContextServiceFactory, 2)))
        register(DefinitionRecord(BeanDefinition(bookingQualifier, UserRepository::class, RepositoryFactory, 2)))
        // WorkoutFilterStore is served by ContextStoreFactory, whose result is constructed as
        // WorkoutCacheStore.
        register(DefinitionRecord(BeanDefinition(bookingQualifier, WorkoutFilterStore::class, ContextStoreFactory, 2)))

        // ---------------- VIEWMODEL DEFINITIONS ----------------

        register(DefinitionRecord(BeanDefinition(bookingQualifier, HomeTrainingPlanViewModel::class, HomeTrainingPlanViewModelFactory, 2)))
        // ViewModel definitions resolve repositories such as SettingsRepository and
        // WorkoutResumeRepository that are not registered in this module, so another module must
        // supply them.
        register(DefinitionRecord(BeanDefinition(bookingQualifier, SelfAssignedViewModel::class, SelfAssignedViewModelFactory, 2)))
        register(DefinitionRecord(BeanDefinition(bookingQualifier, FilterByViewModel::class, FilterByViewModelFactory, 2)))
        register(DefinitionRecord(BeanDefinition(bookingQualifier, PreviewSelfAssignedWorkoutViewModel::class, PreviewSelfAssignedWorkoutViewModelFactory, 2)))
        register(DefinitionRecord(BeanDefinition(bookingQualifier, CreateNewWorkoutViewModel::class, CreateNewWorkoutViewModelFactory, 2)))
        register(DefinitionRecord(BeanDefinition(bookingQualifier, AddOrReplaceExerciseViewModel::class, AddOrReplaceExerciseViewModelFactory, 2)))
        register(DefinitionRecord(BeanDefinition(bookingQualifier, SelfAssignedDetailExerciseViewModel::class, SelfAssignedDetailExerciseViewModelFactory, 2)))
        // HistoricalExerciseViewModel also needs a String and a Context from the scope rather than
        // from call parameters.
        register(DefinitionRecord(BeanDefinition(bookingQualifier, HistoricalExerciseViewModel::class, HistoricalExerciseViewModelFactory, 2)))
        register(DefinitionRecord(BeanDefinition(bookingQualifier, DetailExerciseEditableViewModel::class, DetailExerciseEditableViewModelFactory, 2)))
        register(DefinitionRecord(BeanDefinition(bookingQualifier, TimeControlViewModel::class, TimeControlViewModelFactory, 2)))
        register(DefinitionRecord(BeanDefinition(bookingQualifier, SeeWorkoutViewModel::class, SeeWorkoutViewModelFactory, 2)))
        register(DefinitionRecord(BeanDefinition(bookingQualifier, SaveToMyWorkoutsViewModel::class, SaveToMyWorkoutsViewModelFactory, 2)))
        register(DefinitionRecord(BeanDefinition(bookingQualifier, WorkoutDetailsInCalendarViewModel::class, WorkoutDetailsInCalendarViewModelFactory, 2)))
        register(DefinitionRecord(BeanDefinition(bookingQualifier, WorkoutOverviewViewModel::class, WorkoutOverviewViewModelFactory, 2)))
        register(DefinitionRecord(BeanDefinition(bookingQualifier, SuperSerieViewModel::class, SuperSerieViewModelFactory, 2)))
        register(DefinitionRecord(BeanDefinition(bookingQualifier, BookingWorkoutViewModel::class, BookingWorkoutViewModelFactory, 2)))
        // Registered through addDefinition with this module instead of register, unlike every
        // other entry.
        addDefinition(BeanDefinition(bookingQualifier, CloneSerieViewModel::class, CloneSerieViewModelFactory, 2), this)
    }
}
