/*
 * Sets up a Koin dependency-injection module for the training, workout-details, history, routine
 * and calendar repositories and the view models that use them. Repositories are registered as
 * factories, so each injection builds a new instance. View models use the viewModel DSL, so their
 * lifetime follows Android's ViewModel scoping. Every get() resolves the type of the constructor
 * parameter it fills, and creation throws at runtime if no loaded module provides that type. Only
 * the exercise add/replace view model needs an argument from the caller.
 */
package app.di.viewmodels

import app.obsalin.ObsaLinRepository
import app.obsalin.viewmodel.ObsaLinAssignRoutineViewModel
import app.obsalin.viewmodel.ObsaLinViewModel
import app.training.repository.AddReplaceExerciseRepository
import app.training.repository.CalendarActivityService
import app.training.repository.HistoricalSessionsRepository
import app.training.repository.TrainingRepository
import app.training.repository.WorkoutDetailsRepository
import calendar.viewmodel.CalendarViewModel
import calendar.viewmodel.PlanListViewModel
import calendar.viewmodel.RegisterActivityInCalendarViewModel
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import trainingsession.addreplace.AddOrReplaceExerciseViewModel
import trainingsession.addreplace.AddOrReplaceSportActivityViewModel
import trainingsession.addreplace.CoreViewModel
import trainingsession.addreplace.HistoricalSessionsViewModel
import trainingsession.addreplace.HistoryViewModel
import trainingsession.addreplace.SessionsTrainingViewModel
import trainingsession.addreplace.WorkoutDetailsViewModel

val appModule = module {
    // A factory is not a singleton, so two view models that each ask for this repository get
    // separate objects and share none of its in-memory state.
    factory {
        TrainingRepository(
            context = get(),
            loginRepository = get(),
            centersRepository = get(),
            trainingApi = get()
        )
    }
    factory {
        WorkoutDetailsRepository(
            context = get(),
            loginRepository = get(),
            workoutDetailsApi = get()
        )
    }
    factory {
        HistoricalSessionsRepository(
            context = get(),
            loginRepository = get(),
            historicalSessionsApi = get()
        )
    }
    factory {
        AddReplaceExerciseRepository(
            context = get(),
            loginRepository = get(),
            addOrReplaceApi = get()
        )
    }
    factory {
        ObsaLinRepository(
            context = get(),
            loginRepository = get(),
            centersRepository = get(),
            routineApi = get()
        )
    }
    factory {
        CalendarActivityService(
            context = get(),
            loginRepository = get(),
            calendarApi = get()
        )
    }

    // Named arguments bind each get() to one constructor parameter, so reordering them is
    // harmless, but renaming a constructor parameter breaks this call at compile time.
    viewModel {
        SessionsTrainingViewModel(infoMessagePreferences = get(), settingsRepository = get(),
            trainingRepository = get()
        )
    }
    viewModel {
        HistoryViewModel(settingsRepository = get(), trainingRepository = get(), workoutDetailsRepository = get())
    }
    viewModel { WorkoutDetailsViewModel(settingsRepository = get(), trainingRepository = get(), seriesRepository = get()) }
    // The destructured ElementsToAddOrReplace has to be passed in at injection time, for example
    // with parametersOf. This module registers nothing for that type, so requesting this view
    // model without the argument fails.
    viewModel { (elementsToAddOrReplace: ElementsToAddOrReplace) ->
        AddOrReplaceExerciseViewModel(elementsToAddOrReplace = elementsToAddOrReplace, addReplaceExerciseRepository = get(), settingsRepository = get())
    }
    viewModel { HistoricalSessionsViewModel(historicalSessionsRepository = get(), settingsRepository = get()) }
    viewModel {
        CoreViewModel(addReplaceExerciseRepository = get(), settingsRepository = get())
    }
    viewModel {
        AddOrReplaceSportActivityViewModel(settingsRepository = get(), addOrReplaceRepository = get())
    }
    viewModel {
        ObsaLinViewModel(obsaLinRepository = get(), settingsRepository = get())
    }
    viewModel {
        ObsaLinAssignRoutineViewModel(settingsRepository = get(), workoutResumeRepository = get(), repository = get())
    }
    viewModel {
        CalendarViewModel(settingsRepository = get(), calendarActivityService = get())
    }
    viewModel {
        PlanListViewModel(settingsRepository = get(), trainingRepository = get(), workoutDetailsRepository = get())
    }
    viewModel {
        // Like the other view models here, this one is created lazily on first request, so a
        // missing dependency only surfaces when its screen asks for it.
        RegisterActivityInCalendarViewModel(
            settingsRepository = get(),
            calendarRepository = get()
        )
    }
}
