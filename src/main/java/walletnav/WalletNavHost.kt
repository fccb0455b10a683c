package walletnav

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation.composable
import app.navigation.routes.NavRoute
import app.rewards.ui.WalletScreen
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.ui.activities.WebViewActivity
import org.koin.java.KoinJavaComponent
import customapp.CustomAppRepository

/** The wallet's one route: plans and credits. */
object WalletRoutes {
    val walletRoute = NavRoute("wallet")
}

/**
 * The wallet graph: the member's credits and active plans; the plans-and-credits button opens the
 * centre's payment page (an EasyQuery redirect for the member and centre) in the web view. The
 * app has no in-app billing: payments happen on that page. isTutorialDone is the rewards tutorial
 * state the activity read from the settings.
 */
@Composable
fun WalletNavHost(
    navController: NavHostController,
    context: Context,
    isTutorialDone: Boolean
) {
    val customApp = KoinJavaComponent.get<CustomAppRepository>(CustomAppRepository::class.java)
    val primaryColor = customApp.getPrimaryColor()
    NavHost(navController = navController, startDestination = WalletRoutes.walletRoute.routePattern) {
        composable(WalletRoutes.walletRoute) {
            WalletScreen(
                backgroundColor = customApp.getPrimaryColorLong(),
                contentColor = customApp.getButtonTextColorLong(),
                onClickPlansCredits = { memberId, centerId ->
                    val url = Uri.parse(context.getString(R.string.url_base_easy_query_redirect_credits))
                        .buildUpon()
                        .appendQueryParameter("centerId", centerId)
                        .appendQueryParameter("memberId", memberId)
                        .build().toString()
                    context.startActivity(
                        Intent(context, WebViewActivity::class.java)
                            .putExtra("URL_CUSTOM", url)
                            .putExtra("CUSTOM_COLOR", primaryColor)
                    )
                }
            )
        }
    }
}
