/*
 * Replaces the gym's wallet call (wallet/info on the branding service): the signed-in member's
 * credits and current subscription, as WalletData. What a member holds is put in with
 * BackendStandIn.setWallet (a member with none has 0 credits and no plan).
 */
package stubs.backend

import com.zalnerix.common.entities.api.wallet.SubscriptionCenter
import com.zalnerix.common.entities.api.wallet.SubscriptionMember
import com.zalnerix.common.entities.api.wallet.WalletData
import com.zalnerix.common.entities.api.wallet.WalletMemberInfo
import com.zalnerix.common.entities.api.wallet.WalletSubscription
import java.util.Collections
import java.util.WeakHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class WalletBackend(private val backend: BackendStandIn) {

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        if (request.method != "GET" || !path.endsWith("/wallet/info")) return null
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        return backend.json(200, wallets[backend]?.get(member.username) ?: WalletData(
            WalletMemberInfo(0), WalletSubscription(null, null)
        ))
    }

    internal companion object {
        /** Each stand-in's wallets, by username. */
        val wallets: MutableMap<BackendStandIn, MutableMap<String, WalletData>> =
            Collections.synchronizedMap(WeakHashMap())
    }
}

/** Gives the member credits and, with a plan title, the centre's plan the member is subscribed to. */
fun BackendStandIn.setWallet(username: String, credits: Int, planTitle: String? = null, planSubtitle: String? = null) {
    val subscription = if (planTitle == null) WalletSubscription(null, null)
    else WalletSubscription(SubscriptionMember(), SubscriptionCenter(planTitle, planSubtitle))
    WalletBackend.wallets.getOrPut(this) { mutableMapOf() }[username] =
        WalletData(WalletMemberInfo(credits), subscription)
}
