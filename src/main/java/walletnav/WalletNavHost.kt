package walletnav

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation.composable
import app.navigation.routes.NavRoute
import app.navigation2.openRewardsTutorial
import app.rewards.showRewardsRoute
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.ui.activities.WebViewActivity
import com.zalnerix.qr.ui.QrActivity
import com.zalnerix.rewards.activities.RewardsActivity
import shop.rewards.ShopHighlightsScreen

/** The wallet's one route: the member's tabs (loyalty points, plans and credits). */
object WalletRoutes {
    val walletRoute = NavRoute("wallet")
}

/**
 * The wallet graph: `ShopHighlightsScreen`, the header (QR) and the tabs the centre allows: the
 * loyalty card (`RewardsScreen`) and plans and credits (`WalletScreen`). The plans-and-credits
 * button opens the centre's payment page (an EasyQuery redirect for the member and centre) in the
 * web view; the app has no in-app billing. The rewards entries open the rewards activity once the
 * tutorial is done ([isTutorialDone], read by the activity from the settings), else the tutorial
 * first, as the home screen's rewards entries do.
 */
@Composable
fun WalletNavHost(
    navController: NavHostController,
    context: Context,
    isTutorialDone: Boolean
) {
    fun openRewards(specificNavigation: String) {
        if (isTutorialDone) {
            context.startActivity(
                Intent(context, RewardsActivity::class.java).putExtra("specificNavigation", specificNavigation)
            )
        } else {
            openRewardsTutorial(context, true)
        }
    }
    NavHost(navController = navController, startDestination = WalletRoutes.walletRoute.routePattern) {
        composable(WalletRoutes.walletRoute) {
            ShopHighlightsScreen(
                onClickQr = { context.startActivity(Intent(context, QrActivity::class.java)) },
                onClickPlansCredits = { memberId, centerId, color ->
                    val url = Uri.parse(context.getString(R.string.url_base_easy_query_redirect_credits))
                        .buildUpon()
                        .appendQueryParameter("centerId", centerId)
                        .appendQueryParameter("memberId", memberId)
                        .build().toString()
                    context.startActivity(
                        Intent(context, WebViewActivity::class.java)
                            .putExtra("URL_CUSTOM", url)
                            .putExtra("CUSTOM_COLOR", color)
                    )
                },
                onClickShowTutorial = { openRewardsTutorial(context, false) },
                onClickRequestRewards = { openRewards(showRewardsRoute.routePattern) },
                onClickAccessToRewards = { openRewards("") }
            )
        }
    }
}
