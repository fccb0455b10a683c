/*
 * Fetches wallet data by joining the base URL and wallet endpoint from string resources and
 * awaiting the API call. Any thrown Exception becomes Result.Failure with a null first argument.
 */
package wallet

import android.content.Context
import app.extensions.getUrl
import app.result.Result
import app.wallet.network.WalletApi
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.wallet.WalletData

class WalletInfoRepository(
    private val context: Context,
    private val walletApi: WalletApi
) {
    suspend fun getWalletInfo(): Result<WalletData> = try {
        val walletUrl = context.getUrl(R.string.url_base_tg_center) +
            context.getString(R.string.endpoint_wallet_info)
        val walletResponse = walletApi.fetchWalletData(walletUrl).await()
        Result.Success(walletResponse)
    } catch (e: Exception) {
        Result.Failure(null, e)
    }
}
