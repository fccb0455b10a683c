package app.diary.legacy

import androidx.lifecycle.ViewModel
import app.repository.AdsRepository
import app.gym.SingleLiveEvent
import com.zalnerix.common.entities.api.ads.AdsData

class AdsViewModel(
    val adsRepository: AdsRepository
) : ViewModel() {

    /**
     * Null means there is no ad to show, either because the request failed or because the ad was
     * already seen.
     */
    val ads = SingleLiveEvent<AdsData?>()

    /** The same ad, under the name the legacy diary (MainDiaryFragment) observes it by. */
    val diaryListener: SingleLiveEvent<AdsData?>
        get() = ads

    /** Keeps the id of the ad the member acted on or closed, so it is not shown again. */
    fun setAdId(id: String?) {
        id?.let { adsRepository.saveIdAdsCache(it) }
    }

}
