package app.diary.legacy

import app.result.Result
import com.zalnerix.common.entities.api.ads.AdsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestAdsCoroutine(val viewModel: AdsViewModel) {
    suspend fun run() {
        // The repository call runs on the IO dispatcher; the result is published after withContext
        // returns, back on the calling context.
        val requestAdsResultAsync = withContext(Dispatchers.IO) {
            RequestAdsResultCoroutine(viewModel).run()
        }
        when (requestAdsResultAsync) {
            is Result.Success -> {
                val adsData = requestAdsResultAsync.data

                // A missing saved id is an empty string, which is then compared against the ad id.
                val savedIdAds = viewModel.adsRepository.getIdAdsCache()

                // An ad whose id was already saved is not shown again
                viewModel.ads.value = if (adsData.id != savedIdAds) {
                    adsData
                } else {
                    null
                }
            }
            is Result.Failure -> {
                // A failed request clears any ad that was shown before.
                viewModel.ads.value = null
            }
        }
    }

    /**
     * Only forwards to the repository's getAds.
     */
    class RequestAdsResultCoroutine(val viewModel: AdsViewModel) {
        suspend fun run(): Result<AdsData> {
            return viewModel.adsRepository.getAds()
        }
    }
}
