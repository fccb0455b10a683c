/*
 * Holds the LoyaltyApi given at construction and exposes it as loyaltyApi.
 */
package app.loyalty

import android.content.Context
import app.network.api.LoyaltyApi
import app.repository.LoginRepository

class LoyaltyApiHolder (context: Context, loyalyApi: LoyaltyApi, loginRepository: LoginRepository) {
    val loyaltyApi: LoyaltyApi = loyalyApi
}
