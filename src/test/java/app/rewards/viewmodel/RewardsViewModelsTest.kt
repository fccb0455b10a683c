/*
 * Checks that finishing the rewards tutorial is saved and that the rewards home then reports it.
 * The view models come from the global Koin container, and the backend serves a signed-in member.
 * Before each test, setUp gives that member 500 points and two redeemable products. tearDown stops
 * the backend and then Koin, so the next test starts with an empty container.
 */
package app.rewards.viewmodel

import android.os.Looper
import java.time.Duration
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.reward.redeemAvailable.RedeemProduct
import com.zalnerix.common.entities.uimodel.rewards.TypeReferrals
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import stubs.backend.addReferral
import stubs.backend.addReward
import stubs.backend.addRewardPoints
import testing.signedInMember

/** Rewards through the view models app.di7 registers, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RewardsViewModelsTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = signedInMember()
        backend.addRewardPoints(MEMBER, 500, "Welcome points", urlAmbassador = "https://gym.example/invite/alex")
        backend.addReward(RedeemProduct(7, "Water bottle", "A steel bottle", null, 300, 2))
        backend.addReward(RedeemProduct(8, "Month free", "One free month", null, 1000, 5))
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /**
     * Resolves T from whichever Koin context is currently started, so it only works between setUp
     * and tearDown; the type is inferred from the call site.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * Polls done up to 200 times. Each round advances the paused main looper by 50 ms of virtual
     * time, then sleeps 25 ms of real time so background work can progress. That gives about 10 s
     * of looper time and 5 s of real time before the test fails with the given description.
     */
    private fun until(what: String, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(25)
        }
        fail("timed out waiting for $what")
    }

    /** The tutorial's end (RewardsTutorialViewModel's CheckTutorialCoroutine) keeps it seen, and the rewards home knows it. */
    @Test
    fun theTutorialSeenIsKept() {
        val settings = koin<SettingsRepository>()
        // The flag is forced off first, so the later assertion proves the coroutine set it rather
        // than finding a leftover value.
        settings.saveSettings(settings.getSettings().copy(isTutorialDone = false))
        var seen: Boolean? = null
        // The coroutine object is built with a callback and the view model and then invoked;
        // runBlocking waits for it, so seen is final before the assertions read it.
        runBlocking { CheckTutorialCoroutine({ seen = it }, koin<RewardsTutorialViewModel>())() }
        assertEquals(true, seen)
        assertTrue(koin<SettingsRepository>().getSettings().isTutorialDone)
        val home = koin<RewardsHomeViewModel>()
        // getRewardsSettings suspends, and uiState is only read after it returns, so tutorialDone
        // reflects the saved settings.
        runBlocking { home.getRewardsSettings() }
        assertTrue(home.uiState.value.tutorialDone)
    }

    private companion object {
        const val MEMBER = "member@gym.example"
    }
}
