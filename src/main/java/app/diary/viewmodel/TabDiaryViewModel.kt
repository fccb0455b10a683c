/*
 * Drives the diary tab's screen state through a chain of prompts, each shown at most once.
 * refreshState either shows the next queued poll or syncs settings and then calls
 * requestSearchPoll. That leads to checkFacialRecognition, which may show the facial recognition
 * prompt; otherwise checkRewardAndPolls may show the reward prompt or load active polls into
 * pendingPolls. Every step replaces uiState with a new TabDiaryUiState, and the UI's answers
 * (updateSettings(Int), requestSearchPoll(params), requestSkipPoll) call back in to move the chain
 * on. Ads are added afterwards by copying whatever state is current.
 */
package app.diary.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.polls.PollsRepository
import app.repository.AdsRepository
import app.repository.CentersRepository
import app.repository.DietRepository
import app.repository.FaceRecognitionRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.result.Result
import com.zalnerix.common.entities.api.customapp.toHomeTabCustomization
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomization
import home.repository.WorkoutResumeRepository
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TabDiaryViewModel(
    val settingsRepository: SettingsRepository,
    val centersRepository: CentersRepository,
    val pollsRepository: PollsRepository,
    val adsRepository: AdsRepository,
    val loginRepository: LoginRepository,
    val dietRepository: DietRepository,
    val workoutResumeRepository: WorkoutResumeRepository,
    val faceRecognitionRepository: FaceRecognitionRepository
) : ViewModel() {

    private val uiState = MutableStateFlow(TabDiaryUiState(isLoading = false))
    val uiStateFlow: StateFlow<TabDiaryUiState> = uiState.asStateFlow()

    /**
     * The two prompt flags start true and are only ever set false, so each prompt appears at most
     * once per ViewModel instance.
     */
    private val rewardPromptPending = AtomicBoolean(true)
    /**
     * This flag only ever becomes true, so after the first requestSearchPoll, later calls go
     * straight to checkFacialRecognition without launching.
     */
    private val pollSearchRunning = AtomicBoolean(false)
    private val facialPromptPending = AtomicBoolean(true)

    /**
     * Queue of polls still to be answered; the poll at index 0 is the one on screen, and
     * updatePollState reads it from there.
     */
    private val pendingPolls = ArrayList<PollDataItem>()

    fun checkRewardAndPolls() {
        val settings = settingsRepository.permissions

        // The reward prompt is shown only once; afterwards the polls are checked
        if (settings.centerPermission.isActiveRewardForMembers && !settingsRepository.getSettings().isTutorialDone) {
            // Reached only when member rewards are active and the tutorial is not done; returning
            // here skips the poll search for this call, and the next call goes on to the polls.
            if (rewardPromptPending.get()) {
                rewardPromptPending.set(false)
                uiState.value = TabDiaryUiState(isLoading = true, showReward = true)
                return
            }
        }

        // Polls are fetched only if the member opted in; a missing preference reads as false.
        if (settingsRepository.settingsPreferences.prefs.getBoolean(
                settingsRepository.settingsPreferences.memberPermissionWantPollsKey,
                false
            )
        ) {
            viewModelScope.launch {
                try {
                    // The search runs on the IO dispatcher, and the result comes back to the
                    // coroutine's own context before pendingPolls and uiState are touched.
                    when (val result = withContext(Dispatchers.IO) {
                        pollsRepository.searchPollActive()
                    }) {
                        is Result.Success -> {
                            if (result.data.isNotEmpty()) {
                                pendingPolls.addAll(result.data)
                                updatePollState()
                            } else {
                                uiState.value = TabDiaryUiState(customization = getHomeCustomization())
                            }
                        }

                        is Result.Failure -> {
                            uiState.value = TabDiaryUiState(customization = getHomeCustomization())
                        }
                    }
                } catch (_: Exception) {
                    // A thrown exception ends in the same home state as a Failure result.
                    uiState.value = TabDiaryUiState(customization = getHomeCustomization())
                }
            }
        } else {
            uiState.value = TabDiaryUiState(customization = getHomeCustomization())
        }
    }

    fun getHomeCustomization(): HomeTabCustomization {
        // Falls back to a default HomeTabCustomization when there is no custom app or it has no
        // start section.
        return settingsRepository.customAppRepository.customApp?.let {
            it.start?.toHomeTabCustomization()
        } ?: HomeTabCustomization()
    }

    fun requestSearchPoll() {
        if (!pollSearchRunning.get()) {
            pollSearchRunning.set(true)
            viewModelScope.launch {
                requestSearchPollJob()
            }
        } else {
            checkFacialRecognition()
        }
    }

    /** The search the first requestSearchPoll launches: the facial and reward checks, then the polls. */
    private fun requestSearchPollJob() = checkFacialRecognition()

    /**
     * True only when onboarding is active and answered and the completion flag is still unset; for
     * example, active, answered and no stored key gives true.
     */
    fun isOnBoardingPending(): Boolean {
        if (settingsRepository.getSettings().isActiveOnBoarding
            && settingsRepository.getSettings().isAnsweredOnBoarding
        ) {
            return !settingsRepository.braveVanPreferences.prefs.getBoolean(
                settingsRepository.braveVanPreferences.completeKey,
                false
            )
        }
        return false
    }

    private fun updatePollState() {
        // isLoading stays true while a poll is shown; an empty queue drops back to the home
        // layout.
        uiState.value = if (pendingPolls.size > 0) {
            TabDiaryUiState(isLoading = true, poll = pendingPolls[0])
        } else {
            TabDiaryUiState(customization = getHomeCustomization())
        }
    }

    fun refreshState() {
        try {
            // Queued polls take precedence over a new settings sync, so answering or skipping
            // never triggers a fresh search while polls remain.
            if (pendingPolls.size > 0) {
                updatePollState()
            } else
                updateSettings()
        } catch (ex: Exception) {
            uiState.value = TabDiaryUiState(customization = getHomeCustomization())
        }
    }

    private fun updateSettings() {
        // Shows loading, then syncs settings on IO before the prompt chain and the ad request run
        // in that order.
        uiState.value = TabDiaryUiState(isLoading = true)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                settingsRepository.syncSettings()
            }
            requestSearchPoll()
            // requestAds runs after requestSearchPoll returns and copies the state current at that
            // moment, so the prompt or poll fields it finds are kept.
            requestAds()
        }
    }

    /** The centre's ad for the member, shown over the tab unless its id was closed before. */
    private suspend fun requestAds() {
        val result = withContext(Dispatchers.IO) { adsRepository.getAds() }
        // The ad is skipped when its id matches the cached one; for example, a cached id "7" and a
        // fetched id "7" leave the state unchanged.
        if (result is Result.Success && result.data.id != adsRepository.getIdAdsCache()) {
            uiState.value = uiState.value.copy(ads = result.data)
        }
    }

    /** The error dialog's retry: the tab loads again. */
    fun retryLoad() = refreshState()

    /** The tab's first composition: the state starts loading again. */
    fun resetState() {
        uiState.value = TabDiaryUiState(isLoading = true)
    }

    /**
     * The facial recognition prompt's answer (its action's ordinal; NOT_SHOW_MORE, 2, keeps it from
     * showing again), then the reward and polls checks.
     */
    fun updateSettings(configState: Int) {
        // Stores the action ordinal under stateKey, where checkFacialRecognition compares it with
        // 2.
        faceRecognitionRepository.faceRecognitionPreferences.prefs.edit()
            .putInt(faceRecognitionRepository.faceRecognitionPreferences.stateKey, configState).apply()
        checkRewardAndPolls()
    }

    /** Sends the answers of the poll on screen; the poll then leaves the queue. */
    fun requestSearchPoll(params: ParamsAnswerPoll) {
        viewModelScope.launch {
            // The poll leaves the queue only after the answer call returns; an exception there is
            // not caught in this coroutine.
            withContext(Dispatchers.IO) { pollsRepository.answerPoll(params) }
            removePoll(params.idPoll)
        }
    }

    /** The check-in ad: the settings fetched again; they hold no check-in link, so none is handed on. */
    fun loadCheckInUrl(onUrl: (String?) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { settingsRepository.fetchSettings() }
            onUrl(null)
        }
    }

    /** The store ad: this app's page in the store. */
    fun loadStoreUrl(onUrl: (String) -> Unit) {
        onUrl("https://play.google.com/store/apps/details?id=${settingsRepository.packageName}")
    }

    private fun checkFacialRecognition() {
        // For example, facial recognition active, no URL in the settings and an unset state (read
        // as -1) give true; a stored 2 gives false.
        val needFacial = settingsRepository.permissions.centerPermission.isActiveFacialRecognition
                && settingsRepository.getSettings().urlFacialRecognition == null
                && faceRecognitionRepository.faceRecognitionPreferences.prefs.getInt(
            faceRecognitionRepository.faceRecognitionPreferences.stateKey,
            -1
        ) != 2

        // The facial recognition prompt is shown only once; afterwards the reward and polls are checked
        if (needFacial) {
            if (facialPromptPending.get()) {
                facialPromptPending.set(false)
                uiState.value = TabDiaryUiState(isLoading = true, showFacialRecognition = true)
                return
            }
        }
        checkRewardAndPolls()
    }

    fun removePoll(idPoll: String) {
        try {
            // Only the first poll with a matching id is removed, and the break stops the iteration
            // right after the list changes.
            for (i in pendingPolls) {
                if (i.idPoll == idPoll) {
                    pendingPolls.remove(i)
                    break
                }
            }
            updatePollState()
        } catch (_: Exception) {
            uiState.value = TabDiaryUiState(customization = getHomeCustomization())
        }
    }

    fun requestSkipPoll(pollId: String) {
        viewModelScope.launch {
            try {
                when (val result = withContext(Dispatchers.IO) {
                    pollsRepository.skipPoll(pollId)
                }) {
                    is Result.Success -> removePoll(pollId)
                    is Result.Failure -> updatePollState()
                }
            } catch (_: Exception) {
                uiState.value = TabDiaryUiState(customization = getHomeCustomization())
            }
        }
    }

}
