/*
 * Hosts the two face-recognition screens in a Compose NavHost. It starts at the config screen when
 * no recognition URL is stored, and at the reset screen otherwise. Each screen gets an action that
 * navigates to the other route and pops its own entry, so only one of the two stays on the back
 * stack. The same SettingsViewModel decides the start destination and is passed to the reset
 * screen.
 */
package nav.facerecognition

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.facerecognition.FaceRecognitionScreen
import app.facerecognition.FacialIdScreen
import app.facerecognition2.SettingsViewModel
import app.navigation.composable
import org.koin.androidx.compose.koinViewModel

object FaceRecognitionHost {

    @Composable
    fun showFaceRecognitionNavHost(
        navController: NavHostController,
        onBackPressed: () -> Unit,
        viewModel: SettingsViewModel = koinViewModel()
    ) {
        val repo = viewModel.settingsRepository
        // The start destination is read from settings each time this composes. A null
        // urlFacialRecognition selects the config screen.
        val startDestination = if (repo.getSettings().urlFacialRecognition == null) {
            FaceRecognitionRoutes.configRoute.routePattern
        } else {
            // Falls back to the config pattern if the reset route's pattern is null.
            FaceRecognitionRoutes.resetRoute.routePattern
                ?: FaceRecognitionRoutes.configRoute.routePattern
        }
        NavHost(
            navController = navController,
            startDestination = startDestination
        ) {
            composable(FaceRecognitionRoutes.configRoute) {
                // Leaving this screen forward replaces it with the reset screen, so going back
                // skips the config screen.
                FacialIdScreen(onBackPressed, ConfigRouteAction(navController))
            }
            composable(FaceRecognitionRoutes.resetRoute) {
                // Its action goes back to config and pops the reset entry, so the two screens swap
                // places instead of piling up.
                FaceRecognitionScreen.InitFaceRecognitionScreen(
                    onBackPressed,
                    ResetRouteAction(navController),
                    viewModel
                )
            }
        }
    }
}
