package app.diary.legacy

import com.zalnerix.common.entities.api.ads.AdsData
import com.zalnerix.common.entities.api.ads.AdsType
import com.zalnerix.common.entities.api.polls.Answer
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.api.polls.PollType
import com.zalnerix.common.entities.api.polls.Question
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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
 * The legacy diary: the diary's coroutines over the view models that app/di's modules bind.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyDiaryCoroutinesTest {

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

    /** The centre's ad through adsModule; an ad the member closed, or none, shows nothing. */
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

    /** The member's active polls through SecondaryModule; none active shows no poll. */
    @Test
    fun theFirstActivePollIsShownAndNoneShowsNothing() = runBlocking {
        val polls = GlobalContext.get().get<PollsLegacyViewModel>()
        RequestSearchPollActiveCoroutine(polls).run()
        assertNull(polls.searchPollResult.value)
        listOf("p1", "p2").forEach {
            backend.polls.addPoll(MEMBER, PollDataItem(it, PollType.TODAY_CLASS.id, listOf(Question("q1", "How was the class?", listOf(Answer("a5", "Great", 0, 5))))))
        }
        RequestSearchPollActiveCoroutine(polls).run()
        assertEquals("p1", polls.searchPollResult.value?.idPoll)
    }

    /** The training card's resume with nothing assigned: the resume's 1001 falls back to the v2 resume, which has none. */
    @Test
    fun noWorkoutAssignedIsUnavailable() = runBlocking {
        val training = WorkoutResumeViewModel(GlobalContext.get().get(), GlobalContext.get().get())
        training.requestTrainingPlanData()
        repeat(200) { if (training.resumeState.value == null) { org.robolectric.shadows.ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        assertSame(WorkoutResumeViewModel.WorkoutResumeState.WorkoutResumeUnavailable, training.resumeState.value)
    }
}
