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
import calendar.viewmodel.RegisterActivityInCalendarViewModel
import trainingsession.addreplace.HistoricalSessionsViewModel
import trainingsession.addreplace.HistoryViewModel
import trainingsession.addreplace.SessionsTrainingViewModel
import trainingsession.addreplace.WorkoutDetailsViewModel
import trainingsession.addreplace.AddOrReplaceSportActivityViewModel
import trainingsession.addreplace.CoreViewModel
import trainingsession.addreplace.AddOrReplaceExerciseViewModel
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The definitions of [appModule] whose classes are in the build (self-training routines, training
 * calendar, adding and replacing exercises, the training plan's sessions, an exercise's series and history), registered on their own while appModule's other
 * classes (training plan repositories and view models) are not; they move back into appModule with
 * it.
 */
val trainingModule = module {
    factory {
        ObsaLinRepository(
            context = get(),
            loginRepository = get(),
            centersRepository = get(),
            routineApi = get()
        )
    }
    viewModel {
        ObsaLinViewModel(obsaLinRepository = get(), settingsRepository = get())
    }
    viewModel {
        ObsaLinAssignRoutineViewModel(settingsRepository = get(), workoutResumeRepository = get(), repository = get())
    }
    factory {
        AddReplaceExerciseRepository(
            context = get(),
            loginRepository = get(),
            addOrReplaceApi = get()
        )
    }
    factory {
        CalendarActivityService(
            context = get(),
            loginRepository = get(),
            calendarApi = get()
        )
    }
    viewModel {
        CalendarViewModel(settingsRepository = get(), calendarActivityService = get())
    }
    viewModel {
        AddOrReplaceSportActivityViewModel(get(), get())
    }
    viewModel {
        CoreViewModel(addReplaceExerciseRepository = get(), settingsRepository = get())
    }
    viewModel { (elementsToAddOrReplace: ElementsToAddOrReplace) ->
        AddOrReplaceExerciseViewModel(elementsToAddOrReplace = elementsToAddOrReplace, addReplaceExerciseRepository = get(), settingsRepository = get())
    }
    factory {
        TrainingRepository(
            context = get(),
            loginRepository = get(),
            centersRepository = get(),
            trainingApi = get()
        )
    }
    viewModel {
        SessionsTrainingViewModel(infoMessagePreferences = get(), settingsRepository = get(),
            trainingRepository = get()
        )
    }
    viewModel {
        RegisterActivityInCalendarViewModel(get(), get())
    }
    viewModel {
        HistoryViewModel(settingsRepository = get(), trainingRepository = get(), workoutDetailsRepository = get())
    }
    factory {
        WorkoutDetailsRepository(
            context = get(),
            loginRepository = get(),
            workoutDetailsApi = get()
        )
    }
    viewModel { WorkoutDetailsViewModel(settingsRepository = get(), trainingRepository = get(), seriesRepository = get()) }
    factory {
        HistoricalSessionsRepository(
            context = get(),
            loginRepository = get(),
            historicalSessionsApi = get()
        )
    }
    viewModel { HistoricalSessionsViewModel(historicalSessionsRepository = get(), settingsRepository = get()) }
}
