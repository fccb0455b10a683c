package app.di.viewmodels

import app.obsalin.ObsaLinRepository
import app.obsalin.viewmodel.ObsaLinAssignRoutineViewModel
import app.obsalin.viewmodel.ObsaLinViewModel
import home.repository.WorkoutResumeRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The self-training (ObsaLin) definitions of [appModule], registered on their own while appModule's
 * other classes (training and calendar repositories and view models) are not in the build; they
 * move back into appModule with it. WorkoutResumeRepository (the home part's) is defined here until
 * that part's module is.
 */
val obsaLinModule = module {
    factory { WorkoutResumeRepository(get(), get(), get()) }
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
}
