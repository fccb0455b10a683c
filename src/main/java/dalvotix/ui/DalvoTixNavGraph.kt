/*
 * Builds the navigation host for the virtual class section, with the list screen as the start
 * destination and a details screen that receives a Video argument. Picking an item navigates to
 * the details route built from that item. Confirming the dialog opens WebViewActivity with a
 * custom URL and the primary color, both taken from the view model.
 */
package dalvotix.ui

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.classes.list.showVideoListScreen
import app.classes.list.VirtualClassScreen
import app.navigation.composable
import app.extensions.getParcelableCompat
import numbers.NumberFormatter
import app.dalvotix.viewmodel.DalvoTixViewModel
import com.zalnerix.common.entities.api.Video
import com.zalnerix.common.ui.activities.WebViewActivity
import org.koin.androidx.compose.koinViewModel

@Composable
fun DalvoTixNavHost(navController: NavHostController, onClickBack: () -> Unit, viewModel: DalvoTixViewModel = koinViewModel()) {
    val context = LocalContext.current
    NavHost(
        navController = navController,
        startDestination = VirtualClassRoutes.dalvoTix.routePattern
    ) {
        composable(VirtualClassRoutes.dalvoTix) {
            showVideoListScreen(
                onClickBack, {
                    navController.navigate(VirtualClassRoutes.dalvoTixDetails.buildRoute(it))
                }, onClickDialogConfirm = {
                    Intent(context, WebViewActivity::class.java).run {
                        // customId must hold a number, because toInt throws on an empty or
                        // non-numeric value, including when get() yields null.
                        putExtra(
                            "URL_CUSTOM",
                            NumberFormatter.buildCustomUrl(
                                viewModel.customId.get().orEmpty().toInt(),
                                context,
                                viewModel.customUrl.get().orEmpty()
                            )
                        )
                        putExtra("CUSTOM_COLOR", viewModel.settingsRepository.customAppRepository.getPrimaryColor())
                        context.startActivity(this)
                    }
                }
            )
        }
        composable(VirtualClassRoutes.dalvoTixDetails) {
            // The key matches the argument declared on dalvoTixDetails, and if it is absent
            // nothing is drawn.
            it.arguments?.getParcelableCompat("virtualClassDetails", Video::class.java)?.let {
                // Going back navigates to the list route instead of popping, so a new list entry
                // is pushed onto the back stack.
                VirtualClassScreen(onClickBack = {
                    navController.navigate(VirtualClassRoutes.dalvoTix.routePattern)
                }, virtualClass = it)
            }
        }
    }
}
