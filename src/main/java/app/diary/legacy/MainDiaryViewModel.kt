package app.diary.legacy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.polls.PollsRepository
import app.diary.DiaryComponentCallback
import app.repository.NotificationPushRepository
import app.result.Result
import com.zalnerix.common.entities.api.PersonalData
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import java.util.function.Supplier
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import app.repository.CentersRepository
import app.repository.DietRepository
import app.repository.FaceRecognitionRepository
import app.repository.LoginRepository
import app.repository.ProfileRepository
import app.repository.SettingsRepository
import home.repository.WorkoutResumeRepository

/**
 * The legacy diary screen's view model (MainDiaryFragment), written from the callers in the build:
 * MainDiaryViewModelFactory's constructor order, FeatureModule's viewModelOf, and checkDietDataAction,
 * which reads the settings, centres and diet repositories; the members below are what MainDiaryFragment
 * and the Java poll dialogs' dispatcher (app.callbacks2.FragmentCallback 10) read.
 */
class MainDiaryViewModel(
    val settingsRepository: SettingsRepository,
    val loginRepository: LoginRepository,
    val centersRepository: CentersRepository,
    val dietRepository: DietRepository,
    val workoutResumeRepository: WorkoutResumeRepository,
    val profileRepository: ProfileRepository,
    val faceRecognitionRepository: FaceRecognitionRepository
) : ViewModel(), KoinComponent {

    /** The diary's cards, in the order the screen shows them (MainDiaryFragment.setupControllers fills it). */
    var controllers = arrayListOf<DiaryComponentCallback>()

    /** Each reload of the diary's settings; the value tells whether it succeeded. */
    val lifecycleObserver = MutableLiveData<Any?>()

    /** The last diet check's outcome (the diet section of an ad asks for it). */
    val dietState = MutableLiveData<Pair<DietAction, DietViewData?>>()

    /** The push the app was opened from, kept until the diary opens its screen. */
    val notificationPush: NotificationPushRepository by inject()

    /** The member's settings under the name the diary reads its sections' switches by. */
    val adsRepository: SettingsRepository
        get() = settingsRepository

    /** The member's access token and centre id (the EasyQuery pages' link). */
    val tokenPreference = Supplier { loginRepository.currentToken() }
    val idPreference = Supplier { centersRepository.getCenterId() }

    /** The settings and member data the Java poll dialogs read (app.callbacks2.FragmentCallback 10). */
    @JvmField val sessionData: SettingsRepository = settingsRepository
    @JvmField val userData: PersonalData = settingsRepository.getPersonalData()

    /** The member's settings fetched again; the diary then reloads its cards (lifecycleObserver). */
    fun loadDiary() {
        viewModelScope.launch {
            lifecycleObserver.value = settingsRepository.updateSettings() is Result.Success
        }
    }

    /** The member's settings and the app's customization fetched again, then [onDone]. */
    fun loadSettings(onDone: () -> Unit) {
        viewModelScope.launch {
            settingsRepository.syncSettings()
            onDone()
        }
    }

    /** Sends a poll's answers, then [onDone] (whatever the answer). */
    fun sendPollAnswer(params: ParamsAnswerPoll, onDone: () -> Unit) {
        viewModelScope.launch {
            get<PollsRepository>().answerPoll(params)
            onDone()
        }
    }

    /** Skips a poll, then [onDone] (whatever the answer). */
    fun skipPoll(idPoll: String, onDone: () -> Unit) {
        viewModelScope.launch {
            get<PollsRepository>().skipPoll(idPoll)
            onDone()
        }
    }

    /** Today's diet checked (dietState), then [onDone]. */
    fun checkDiet(onDone: () -> Unit) {
        viewModelScope.launch {
            checkDietDataAction { dietAction, dietViewData ->
                dietState.value = dietAction to dietViewData
                onDone()
            }
        }
    }
}
