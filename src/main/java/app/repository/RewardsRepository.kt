package app.repository

import android.content.Context
import app.extensions.getUrl
import app.result.Result
import app.rewards.api.RewardsApi
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.reward.requiredReward.RewardParams
import com.zalnerix.common.entities.uimodel.rewards.ReferralData
import com.zalnerix.common.entities.uimodel.rewards.RewardHistory
import com.zalnerix.common.entities.uimodel.rewards.TypeReferrals
import com.zalnerix.common.entities.uimodel.rewards.home.RedeemViewData
import com.zalnerix.common.entities.uimodel.rewards.home.RewardsHomeState
import com.zalnerix.common.entities.uimodel.rewards.redeem.RewardRedeemProduct
import retrofit2.Response

/**
 * The member's rewards on the gym's members service: points and requested rewards, the rewards
 * offered, the points history, referrals, redeeming and cancelling, the tutorial seen. Failures
 * come back as Result.Failure, never thrown.
 */
class RewardsRepository(
    private val context: Context,
    val settingsRepository: SettingsRepository,
    private val rewardsApi: RewardsApi
) {
    private fun url(endpoint: Int, vararg args: Any) =
        context.getUrl(R.string.url_base_members) + context.getString(endpoint, *args)

    private suspend fun <T> call(block: suspend () -> T?): Result<T> = try {
        block()?.let { Result.Success(it) } ?: Result.Failure(null, NullPointerException("empty answer"))
    } catch (e: Exception) {
        Result.Failure(null, e)
    }

    private fun status(response: Response<Unit>): Result<Unit> =
        if (response.isSuccessful) Result.Success(Unit) else Result.Failure(null, Exception("HTTP ${response.code()}"))

    /** Points, requested rewards and the ambassador link; the tutorial flag is also stored locally. */
    suspend fun getRewardsSettings(): Result<RewardsHomeState> = call {
        rewardsApi.getRewardsSettings(url(R.string.endpoint_rewards)).await()?.let { settings ->
            RewardsHomeState(
                points = settings.points,
                listRedeem = settings.redeems.map {
                    RedeemViewData(it.idRewardRedeem, it.idRedeem, it.name, it.photo, it.description, it.date, it.points)
                },
                tutorialDone = settings.isTutorialDone,
                isActiveAmbassador = settings.isActiveAmbassador,
                urlAmbassador = settings.urlAmbassador.orEmpty()
            )
        }
    }

    /** Same answer as getRewardsSettings: the rewards home. */
    suspend fun getRewardsHome(): Result<RewardsHomeState> = getRewardsSettings()

    suspend fun getRedeemAvailableRewards(): Result<List<RewardRedeemProduct>> = call {
        rewardsApi.getRedeemAvailable(url(R.string.endpoint_rewards_redeem_available)).await()?.rewards?.map {
            RewardRedeemProduct(it.idRedeem, it.title, it.description, it.photo, it.points, it.units)
        }
    }

    suspend fun getRewardHistory(): Result<List<RewardHistory>> = call {
        rewardsApi.getRewardsHistory(url(R.string.endpoint_rewards_history)).await()?.history?.map {
            RewardHistory(it.title, it.description, it.date, it.points, it.user)
        }
    }

    suspend fun getReferrals(): Result<List<ReferralData>> = call {
        rewardsApi.getReferrals(url(R.string.endpoint_rewards_referrals)).await()?.referrals?.map {
            ReferralData(it.name, if (it.type == TypeReferrals.MEMBER.name) TypeReferrals.MEMBER else TypeReferrals.REGISTERED)
        }
    }

    /** Requests a reward; the service takes its points from the member's. */
    suspend fun redeem(idRedeem: Int): Result<Unit> = try {
        status(rewardsApi.postRedeem(url(R.string.endpoint_rewards_redeem, idRedeem)).await())
    } catch (e: Exception) {
        Result.Failure(null, e)
    }

    /** Cancels a requested reward; the service gives its points back. */
    suspend fun cancelRedeem(idRewardRedeem: Int): Result<Unit> = try {
        status(rewardsApi.updateReward(url(R.string.endpoint_rewards_requested, idRewardRedeem), RewardParams(isCancelled = true)).await())
    } catch (e: Exception) {
        Result.Failure(null, e)
    }

    /** Tells the service the member has seen the rewards tutorial. */
    suspend fun checkTutorial(): Result<Unit> = try {
        status(rewardsApi.updateReward(url(R.string.endpoint_rewards), RewardParams(isTutorialDone = true)).await())
    } catch (e: Exception) {
        Result.Failure(null, e)
    }
}
