/*
 * Replaces the gym's rewards calls (members/rewards on the members service): the member's points
 * and requested rewards, the rewards offered, redeeming one (its points taken, refused when the
 * member has fewer), cancelling a request (points given back), the points history, referrals and
 * the tutorial flag. Data to start from is put in with BackendStandIn.addReward, addRewardPoints
 * and addReferral; what a redeem or cancel changes shows in the next GETs.
 */
package stubs.backend

import com.zalnerix.common.entities.api.reward.history.RedeemRequested
import com.zalnerix.common.entities.api.reward.history.RewardMovement
import com.zalnerix.common.entities.api.reward.history.RewardsHistory
import com.zalnerix.common.entities.api.reward.redeemAvailable.RedeemAvailable
import com.zalnerix.common.entities.api.reward.redeemAvailable.RedeemProduct
import com.zalnerix.common.entities.api.reward.referrals.Referral
import com.zalnerix.common.entities.api.reward.referrals.Referrals
import com.zalnerix.common.entities.api.reward.requiredReward.RewardParams
import com.zalnerix.common.entities.api.reward.rewardsSettings.RewardsSettings
import com.google.gson.Gson
import java.time.LocalDateTime
import java.util.Collections
import java.util.WeakHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class RewardsBackend(private val backend: BackendStandIn) {

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        val at = path.indexOf("/members/rewards")
        if (at < 0) return null
        val call = request.method + " " + path.substring(at + "/members/rewards".length)
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        val data = data(backend)
        synchronized(data) {
            val account = data.accounts.getOrPut(member.username) { Account() }
            val redeem = REDEEM.matchEntire(call)
            val cancel = CANCEL.matchEntire(call)
            return when {
                call == "GET " -> backend.json(200, RewardsSettings(account.points, account.tutorialDone, account.urlAmbassador != null, account.urlAmbassador, account.redeems.toList()))
                call == "PUT " -> {
                    if (Gson().fromJson(request.body.readUtf8(), RewardParams::class.java)?.isTutorialDone == true) {
                        account.tutorialDone = true
                        // the member's settings answer it too (SettingsData.isTutorialDone, which the app stores)
                        member.settings = member.settings.copy(isTutorialDone = true)
                    }
                    MockResponse().setResponseCode(204)
                }
                call == "GET /redeem" -> backend.json(200, RedeemAvailable(data.products.toList()))
                call == "GET /history" -> backend.json(200, RewardsHistory(account.history.reversed()))
                call == "GET /referrals" -> backend.json(200, Referrals(account.referrals.toList()))
                redeem != null -> {
                    val index = data.products.indexOfFirst { it.idRedeem == redeem.groupValues[1].toInt() }
                    if (index < 0) return backend.error(404, BackendStandIn.NOT_FOUND, "No such reward")
                    val product = data.products[index]
                    if (product.units <= 0 || account.points < product.points) {
                        return backend.error(409, NOT_ENOUGH_POINTS, "Not enough points or units")
                    }
                    data.products[index] = product.copy(units = product.units - 1)
                    account.points -= product.points
                    val now = LocalDateTime.now().withNano(0).toString()
                    account.redeems += RedeemRequested(++data.lastRequest, product.idRedeem, product.title, product.photo, product.description, now, product.points)
                    account.history += RewardMovement(product.title, product.description, now, -product.points)
                    MockResponse().setResponseCode(204)
                }
                cancel != null -> {
                    val requested = account.redeems.firstOrNull { it.idRewardRedeem == cancel.groupValues[1].toInt() }
                        ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No such request")
                    account.redeems -= requested
                    account.points += requested.points
                    account.history += RewardMovement(requested.name, requested.description, LocalDateTime.now().withNano(0).toString(), requested.points)
                    MockResponse().setResponseCode(204)
                }
                else -> null
            }
        }
    }

    internal class Account {
        var points = 0
        var tutorialDone = false
        var urlAmbassador: String? = null
        val redeems = mutableListOf<RedeemRequested>()
        val history = mutableListOf<RewardMovement>()
        val referrals = mutableListOf<Referral>()
    }

    internal class Data {
        val products = mutableListOf<RedeemProduct>()
        val accounts = mutableMapOf<String, Account>()
        var lastRequest = 0
    }

    internal companion object {
        const val NOT_ENOUGH_POINTS = 1409
        private val REDEEM = Regex("POST /redeem/(\\d+)")
        private val CANCEL = Regex("PUT /requested/(\\d+)")
        private val all: MutableMap<BackendStandIn, Data> = Collections.synchronizedMap(WeakHashMap())
        fun data(backend: BackendStandIn): Data = all.getOrPut(backend) { Data() }
    }
}

/** Adds a reward the centre offers. */
fun BackendStandIn.addReward(product: RedeemProduct) {
    val data = RewardsBackend.data(this)
    synchronized(data) { data.products += product }
}

/** Gives the member points (a line in the history), and the ambassador link when one is given. */
fun BackendStandIn.addRewardPoints(username: String, points: Int, title: String, urlAmbassador: String? = null) {
    val data = RewardsBackend.data(this)
    synchronized(data) {
        val account = data.accounts.getOrPut(username) { RewardsBackend.Account() }
        account.points += points
        account.history += RewardMovement(title, "", LocalDateTime.now().withNano(0).toString(), points)
        if (urlAmbassador != null) account.urlAmbassador = urlAmbassador
    }
}

/** Adds a person the member referred (type REGISTERED or MEMBER). */
fun BackendStandIn.addReferral(username: String, name: String, type: String) {
    val data = RewardsBackend.data(this)
    synchronized(data) { data.accounts.getOrPut(username) { RewardsBackend.Account() }.referrals += Referral(name, type) }
}
