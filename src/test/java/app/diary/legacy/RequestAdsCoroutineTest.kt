package app.diary.legacy

import com.zalnerix.common.entities.api.ads.AdsData
import com.zalnerix.common.entities.api.ads.AdsType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import testing.MEMBER
import testing.signInMember

/**
 * J05 (legacy diary): the centre's ad through app/di's bookingModule; an ad the member closed, or none, shows nothing.
 */
@RunWith(RobolectricTestRunner::class)
class RequestAdsCoroutineTest {

    private val backend = BackendStandIn().start()

    @Before
    fun signIn() {
        signInMember(backend)
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun theAdShowsUntilTheMemberClosesIt() = runBlocking {
        val ads = GlobalContext.get().get<AdsViewModel>()
        RequestAdsCoroutine(ads).run()
        assertNull(ads.ads.value)
        val ad = AdsData("ad1", AdsType.WEB.id, null, "https://offers.example/spring", "See the offer", null)
        backend.diary.setAd(MEMBER, ad)
        RequestAdsCoroutine(ads).run()
        assertEquals(ad, ads.ads.value)
        ads.adsRepository.saveIdAdsCache("ad1")
        RequestAdsCoroutine(ads).run()
        assertNull(ads.ads.value)
    }
}
