package app.diary.legacy

import androidx.lifecycle.ViewModel
import app.data.polls.PollsRepository
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.api.reward.RewardsAppSetting
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The legacy diary's polls (written from its callers: RequestSearchPollActiveCoroutine, app/di's
 * SecondaryModule, app/poll's dialogs): the member's active polls, the first one to show.
 */
class PollsLegacyViewModel(
    val pollsRepository: PollsRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    /** The active polls found so far, oldest first. */
    val searchPollList = mutableListOf<PollDataItem>()

    /** The poll to show; null when there is none or the request failed. */
    val searchPollResult = SingleLiveEvent<PollDataItem?>()

    /** The member programme's poll settings (whether answering earns points, and how many per poll type). */
    val pollState: StateFlow<RewardsAppSetting> by lazy { MutableStateFlow(settingsRepository.getSettings().rewardsAppSetting) }
}
