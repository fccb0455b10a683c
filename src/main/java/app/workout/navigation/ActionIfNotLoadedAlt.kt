/*
 * Pops the back stack as a no-argument callback, running the fallback only when nothing could be
 * popped.
 */
package app.workout.navigation

import androidx.navigation.NavHostController

class ActionIfNotLoadedAlt(
    private val navController: NavHostController,
    private val fallback: () -> Unit,
) : Function0<Unit> {

    override fun invoke() {
        if (!navController.popBackStack()) {
            fallback()
        }
    }
}
