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

}
