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

/** J25 rewards through the view models app.di7 registers, against the stand-in. */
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

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    private fun until(what: String, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(25)
        }
        fail("timed out waiting for $what")
    }

    private fun redeem(idRedeem: Int): Boolean {
        var answer: Boolean? = null
        koin<RedeemViewModel>().redeemProduct(idRedeem) { answer = it }
        until("the redeem answer") { answer != null }
        return answer!!
    }

    @Test
    fun redeemingLowersThePointsAndShowsInTheHistory() {
        val available = koin<GetRedeemAvailableViewModel>()
        until("the rewards offered") { !available.uiState.value.loading && available.uiState.value.redeemAvailableList.isNotEmpty() }
        assertEquals(500, available.uiState.value.valuesAvailable)
        assertEquals(listOf("Water bottle", "Month free"), available.uiState.value.redeemAvailableList.map { it.title })

        assertTrue(redeem(7))

        val home = koin<RewardsHomeViewModel>()
        runBlocking { home.getRewardsSettings() }
        assertEquals(200, home.uiState.value.points)
        assertEquals(listOf("Water bottle"), home.uiState.value.listRedeem.map { it.name })
        val history = koin<HistoryRewardViewModel>()
        until("the history") { history.uiState.value.rewardHistories.isNotEmpty() }
        assertEquals(listOf("Water bottle" to -300, "Welcome points" to 500), history.uiState.value.rewardHistories.map { it.title to it.points })
    }

    @Test
    fun aRewardCostingMoreThanThePointsIsRefusedAndCancellingGivesThePointsBack() {
        assertFalse(redeem(8))
        assertTrue(redeem(7))
        val home = koin<RewardsHomeViewModel>()
        runBlocking { home.getRewardsSettings() }
        val requested = home.uiState.value.listRedeem.single()

        var cancelled: Boolean? = null
        koin<RedeemViewModel>().cancelRedeem(requested.idRewardRedeem, requested.idRedeem) { cancelled = it }
        until("the cancel answer") { cancelled != null }

        assertTrue(cancelled!!)
        runBlocking { home.getRewardsSettings() }
        assertEquals(500, home.uiState.value.points)
        assertTrue(home.uiState.value.listRedeem.isEmpty())
    }

    @Test
    fun referralsAndTheTutorialSeen() {
        backend.addReferral(MEMBER, "Sam", "MEMBER")
        val referrals = koin<ReferralsViewModel>()
        until("the referrals") { referrals.uiState.value.referrals.isNotEmpty() }
        assertEquals(TypeReferrals.MEMBER, referrals.uiState.value.referrals.single().typeReferrals)

        var seen: Boolean? = null
        runBlocking { CheckTutorialCoroutine({ seen = it }, koin<RewardsTutorialViewModel>())() }
        assertEquals(true, seen)
        assertTrue(koin<SettingsRepository>().getSettings().isTutorialDone)
        val home = koin<RewardsHomeViewModel>()
        runBlocking { home.getRewardsSettings() }
        assertTrue(home.uiState.value.tutorialDone)
        assertEquals("https://gym.example/invite/alex", home.uiState.value.urlAmbassador)
    }

    private companion object {
        const val MEMBER = "member@gym.example"
    }
}
