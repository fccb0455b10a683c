package app.home.actions

import android.content.Context
import com.zalnerix.common.entities.api.LoyaltyInfoApp

/**
 * Gets the loyalty programme's app for the my-centre tab's loyalty option. LoyaltyInfoApp carries
 * no member yet (the API model has none), so there is nothing to open from it.
 */
class SettingsClickLambda(private val context: Context) : (LoyaltyInfoApp) -> Unit {
    override fun invoke(app: LoyaltyInfoApp) = Unit
}
