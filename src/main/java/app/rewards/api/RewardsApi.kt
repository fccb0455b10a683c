/*
 * Declares Retrofit endpoints for rewards: it reads redeemable rewards, history, referrals and
 * settings, and it sends claim, redeem and update requests. Each method takes the full request
 * address through @Url instead of a fixed path. Each method returns a Deferred that the caller
 * awaits.
 */
package app.rewards.api

import com.zalnerix.common.entities.api.reward.history.RewardsHistory
import com.zalnerix.common.entities.api.reward.redeemAvailable.RedeemAvailable
import com.zalnerix.common.entities.api.reward.referrals.Referrals
import com.zalnerix.common.entities.api.reward.requiredReward.RewardParams
import com.zalnerix.common.entities.api.reward.rewardsSettings.RewardsSettings
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface RewardsApi {

    @GET
    fun getRedeemAvailable(@Url url: String): Deferred<RedeemAvailable?>

    @GET
    fun getRewardsHistory(@Url url: String): Deferred<RewardsHistory?>

    @GET
    fun getReferrals(@Url url: String): Deferred<Referrals?>

    /**
     * The write calls return Response<Unit>, so callers read the outcome from the response status
     * rather than from a parsed body.
     */
    @POST
    fun postClaim(@Url url: String): Deferred<Response<Unit>>

    @POST
    fun postRedeem(@Url url: String): Deferred<Response<Unit>>

    @GET
    fun getRewardsSettings(@Url url: String): Deferred<RewardsSettings?>

    @PUT
    fun updateReward(@Url url: String, @Body rewardParams: RewardParams): Deferred<Response<Unit>>

}
