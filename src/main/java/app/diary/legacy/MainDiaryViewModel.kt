package app.diary.legacy

import androidx.lifecycle.ViewModel
import app.repository.CentersRepository
import app.repository.DietRepository
import app.repository.FaceRecognitionRepository
import app.repository.LoginRepository
import app.repository.ProfileRepository
import app.repository.SettingsRepository
import home.repository.WorkoutResumeRepository

/**
 * The legacy diary screen's view model (MainDiaryFragment), written from the callers in the build:
 * ProfileViewModelFactory's constructor order, FeatureModule's viewModelOf, and checkDietDataAction,
 * which reads the settings, centres and diet repositories.
 */
class MainDiaryViewModel(
    val settingsRepository: SettingsRepository,
    val loginRepository: LoginRepository,
    val centersRepository: CentersRepository,
    val dietRepository: DietRepository,
    val workoutResumeRepository: WorkoutResumeRepository,
    val profileRepository: ProfileRepository,
    val faceRecognitionRepository: FaceRecognitionRepository
) : ViewModel()
