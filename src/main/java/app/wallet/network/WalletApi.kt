/*
 * Retrofit interface that fetches wallet data from a full URL supplied by the caller.
 */
package app.wallet.network

import com.zalnerix.common.entities.api.wallet.WalletData
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface WalletApi {
    @GET
    fun fetchWalletData(@Url urlEndPoint: String): Deferred<WalletData>
}
