/*
 * Koin definition that wires TabDiaryViewModel to eight repositories from the scope, passed in
 * constructor order; the parameters holder is not read.
 */
package app.di

import app.data.polls.PollsRepository
import app.diary.viewmodel.TabDiaryViewModel
import app.repository.AdsRepository
import app.repository.CentersRepository
import app.repository.DietRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.repository.FaceRecognitionRepository
import home.repository.WorkoutResumeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The adsModule factory creates a new AdsRepository on each lookup, and WorkoutResumeRepository
 * comes from WorkoutResumeRepositoryFactory.
 */
private val TabDiaryViewModelFactory: (Scope, ParametersHolder) -> TabDiaryViewModel = { scope: Scope, params: ParametersHolder ->
    TabDiaryViewModel(
        scope.get<SettingsRepository>(),
        scope.get<CentersRepository>(),
        scope.get<PollsRepository>(),
        scope.get<AdsRepository>(),
        scope.get<LoginRepository>(),
        scope.get<DietRepository>(),
        scope.get<WorkoutResumeRepository>(),
        scope.get<FaceRecognitionRepository>()
    )
}
