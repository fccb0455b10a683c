/*
 * Hosts a navigation graph with one destination, the diary tab home, which is also the start
 * destination, so the host always shows NavGraphContent.
 */
package app.navigation2

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

import app.diary.viewmodel.TabDiaryViewModel
import app.navigation.composable

import org.koin.androidx.compose.koinViewModel

/**
 * The defaults let callers pass nothing: a remembered controller, the current composition's
 * Context and a Koin-provided TabDiaryViewModel.
 */
@Composable
fun RewardsNavHost(
    navController: NavHostController = rememberNavController(),
    context: Context = LocalContext.current,
    viewModel: TabDiaryViewModel = koinViewModel()
) {
    NavHost(
        navController = navController,
        startDestination = HomeNavConstants.tabDiaryHomeRoute.routePattern,
    ) {
        composable(route = HomeNavConstants.tabDiaryHomeRoute) { _ ->
            NavGraphContent(viewModel, context)
        }
    }
}
