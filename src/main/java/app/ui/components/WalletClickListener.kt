/*
 * Handles a tap on the header's wallet area using the center permission settings stored as JSON in
 * shared preferences. If reward-for-members or service credits is active, it delegates to the
 * header's onClickWallet callback. Otherwise, if service products is active, it builds a wallet
 * URL from the stored access token and center id. It then opens that URL in WebViewActivity with
 * the header's custom color. When none of these flags is set, the tap does nothing.
 */
package app.ui.components

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.ui.graphics.toArgb
import bindings.ItemHeaderAssistantBinding
import com.google.gson.Gson
import com.zalnerix.common.entities.api.CenterSettingAndPermissionDataSettings
import com.zalnerix.common.ui.activities.WebViewActivity
import urls.buildWalletUrl

class WalletClickListener(
    val binding: ItemHeaderAssistantBinding,
    val callbacks: HeaderAssistantConfig
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val gson = Gson()
        binding.walletLayout.context.run {
            // An empty or missing stored settings string makes fromJson return null, and the click
            // is then ignored.
            gson.fromJson(
                getSharedPreferences("SETTINGS_DATA_PREFERENCES", Context.MODE_PRIVATE).getString(
                    "CENTER_SETTINGS_PERMISSION",
                    ""
                ).orEmpty(),
                CenterSettingAndPermissionDataSettings::class.java
            )?.centerPermission ?: return
        }.run {
            // Either of the first two flags takes priority, so the web view opens only when both
            // are off and service products is on.
            if (isActiveRewardForMembers || isActiveServiceCredits) {
                callbacks.onClickWallet()
            } else if (
                binding.walletLayout.context.run {
                    gson.fromJson(
                        getSharedPreferences(
                            "SETTINGS_DATA_PREFERENCES",
                            Context.MODE_PRIVATE
                        ).getString("CENTER_SETTINGS_PERMISSION", "").orEmpty(),
                        CenterSettingAndPermissionDataSettings::class.java
                    ).centerPermission
                }.isActiveServiceProducts
            ) {
                fun openWebView(token: String, centerId: String) {
                    binding.walletLayout.context.run {
                        val intent = Intent(this, WebViewActivity::class.java)
                        // The web view is not opened when the stored center id is empty or not a
                        // number.
                        intent.putExtra(
                            "URL_CUSTOM",
                            buildWalletUrl(
                                centerId.toIntOrNull() ?: return,
                                this@run,
                                token
                            )
                        )
                        intent.putExtra("CUSTOM_COLOR", callbacks.customColor?.toArgb())
                        // The activity starts from the view's context, with the URL and color
                        // passed as the URL_CUSTOM and CUSTOM_COLOR extras.
                        startActivity(intent)
                    }
                }

                binding.walletLayout.context.run {
                    // Pairs the context with the access token and center id, each defaulting to an
                    // empty string when missing; only the inner pair is used below.
                    this to Pair(
                        getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE)
                            .getString("accessToken", "").orEmpty(),
                        getSharedPreferences("SELECTED_CENTER_PREFERENCES", Context.MODE_PRIVATE)
                            .getString("CENTER_ID", "").orEmpty()
                    )
                }.run {
                    openWebView(second.first, second.second)
                }
            }
        }
    }
}
