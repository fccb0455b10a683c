/*
 * Koin definition that wires MainDiaryViewModel to seven repositories resolved from the scope,
 * with each lookup run anew on every invocation of the lambda.
 */
package app.di

import app.diary.legacy.MainDiaryViewModel
import app.repository.CentersRepository
import app.repository.DietRepository
import app.repository.FaceRecognitionRepository
import app.repository.LoginRepository
import app.repository.ProfileRepository
import app.repository.SettingsRepository
import home.repository.WorkoutResumeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * WorkoutResumeRepository comes from WorkoutResumeRepositoryFactory; a missing definition for any
 * of the seven makes the whole build fail.
 */
private val MainDiaryViewModelFactory: (Scope, ParametersHolder) -> MainDiaryViewModel = { scope: Scope, params: ParametersHolder ->
    MainDiaryViewModel(
        scope.get<SettingsRepository>(),
        scope.get<LoginRepository>(),
        scope.get<CentersRepository>(),
        scope.get<DietRepository>(),
        scope.get<WorkoutResumeRepository>(),
        scope.get<ProfileRepository>(),
        scope.get<FaceRecognitionRepository>()
    )
}
