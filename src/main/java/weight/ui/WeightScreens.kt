/*
 * Declares the weight section's routes and the typed arguments each detail route expects.
 */
package weight.ui

import androidx.navigation.NavType
import app.navigation.routes.NavArgumentSpec
import app.navigation.routes.NavRoute

object WeightScreens {

    val weightHistoryScreen = NavRoute("weightHistoryScreen")

    /**
     * WeightNavHost passes buildRoute values in this list's order, so reordering entries here
     * needs the same change there.
     */
    val classicDetailScreen = NavRoute(
        "classicDetailScreen",
        listOf(
            NavArgumentSpec("WeightData", NavType.StringType),
            NavArgumentSpec("CanDeleteWeight", NavType.BoolType),
            NavArgumentSpec("IdWeightData", NavType.StringType)
        )
    )

    val weightProDetail = NavRoute(
        route = "weightProDetail",
        navArgs = listOf(
            NavArgumentSpec("WeightHistoryId", NavType.StringType)
        )
    )
}
