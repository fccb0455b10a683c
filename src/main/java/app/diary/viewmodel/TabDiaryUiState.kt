package app.diary.viewmodel

import com.zalnerix.common.entities.api.ads.AdsData
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomization

/**
 * What the diary tab shows (TabDiaryViewModel replaces it as a whole): loading, the reward or facial
 * recognition prompt, the poll at the head of the queue, or the home sections of the customization.
 */
data class TabDiaryUiState(
    val isLoading: Boolean = false,
    val showReward: Boolean = false,
    val showFacialRecognition: Boolean = false,
    val poll: PollDataItem? = null,
    val customization: HomeTabCustomization? = null,
    /** The centre's ad shown over the tab. */
    val ads: AdsData? = null,
    /** The tab's load failed: the error dialog offers a retry. */
    val showError: Boolean = false,
    /** The member's session expired while loading. */
    val expiredSession: Boolean = false
)
