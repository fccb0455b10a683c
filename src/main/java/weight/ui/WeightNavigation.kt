/*
 * Builds the weight section's navigation graph. The history screen is the start destination and
 * opens either a classic detail screen or a pro detail screen. Detail values are packed into the
 * route through WeightScreens' buildRoute, and each detail screen reads them back from its back
 * stack entry's arguments under the names WeightScreens declares. Every screen opens
 * SettingsActivity through the given context. Back on the history screen calls closeActivity,
 * while both detail screens use onBackPressed.
 */
package weight.ui

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.zalnerix.common.entities.api.healthtest.toWeightData
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.settings.ui.SettingsActivity
import navigationutils.addComposable
import navigationutils.getTypedValue
import org.koin.androidx.compose.getViewModel
import com.zalnerix.health.viewmodels.WeigingHistoryViewModel
import app.weight.ui.WeightDataScreen
import app.weight.ui.WeightHistoryMainScreen
import app.weight.ui.WeightHistoryScreen

/**
 * viewModel and context default to the Koin-provided view model and the composition's
 * LocalContext, so callers usually pass only the controller and the two back callbacks.
 */
@Composable
fun WeightNavHost(
    viewModel: WeigingHistoryViewModel = getViewModel(),
    navController: NavHostController,
    closeActivity: () -> Unit,
    onBackPressed: () -> Unit,
    context: Context = LocalContext.current
) {
    NavHost(
        navController = navController,
        startDestination = WeightScreens.weightHistoryScreen.routePattern
    ) {
        addComposable(
            navGraphBuilder = this,
            route = WeightScreens.weightHistoryScreen
        ) {
            // Only this screen gets the view model; detail screens get their data solely from
            // route arguments. The classic detail values are spread as converted weight data, the
            // modify flag and the item id, matching classicDetailScreen's argument order.
            WeightHistoryMainScreen(
                weigingHistoryViewModel = viewModel,
                onClickSettings = {
                    context.startActivity(Intent(context, SettingsActivity::class.java))
                },
                onBackPressed = closeActivity,
                onNavToClassicWeightDetail = { itemWeight, canModifyWeight ->
                    val route = WeightScreens.classicDetailScreen.buildRoute(
                        *arrayOf(
                            itemWeight.toWeightData(),
                            canModifyWeight,
                            itemWeight.id
                        )
                    )
                    navController.navigate(route)
                },
                onNavToWeightProDetail = { id ->
                    val route = WeightScreens.weightProDetail.buildRoute(*arrayOf(id))
                    navController.navigate(route)
                }
            )
        }

        addComposable(
            navGraphBuilder = this,
            route = WeightScreens.classicDetailScreen
        ) {
            // Each value falls back when missing: weightData may be null, the title becomes "" and
            // the delete button stays hidden. The IdWeightData value is shown as the title.
            // CanDeleteWeight carries the canModifyWeight flag passed from the history screen.
            WeightDataScreen(
                weightData = it.arguments?.getTypedValue(
                    "WeightData",
                    WeightData::class.java
                ),
                title = it.arguments?.getTypedValue("IdWeightData", String::class.java) ?: "",
                showDeleteButton = it.arguments?.getBoolean("CanDeleteWeight", false)
                    ?: false,
                onClickSettings = {
                    context.startActivity(Intent(context, SettingsActivity::class.java))
                },
                onBackPressed = onBackPressed
            )
        }

        addComposable(
            navGraphBuilder = this,
            route = WeightScreens.weightProDetail
        ) {
            // The id was written as JSON by buildRoute, so it is read back through getTypedValue,
            // as the classic detail screen's id is.
            val mIdWeightData = it.arguments?.getTypedValue(
                "WeightHistoryId",
                String::class.java
            )
            // id stays null when the entry has no arguments or no WeightHistoryId.
            WeightHistoryScreen(
                onBackPressed = onBackPressed,
                onClickSettings = {
                    context.startActivity(Intent(context, SettingsActivity::class.java))
                },
                id = mIdWeightData
            )
        }
    }
}
