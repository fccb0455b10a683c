package app.workout.navigation

import androidx.navigation.NavHostController

/**
 * Callback that calls onClose only when the controller call reports false.
 */
class InvokeWhenNotNavigatingWithCallback(
    private val navController: NavHostController,
    private val onClose: () -> Unit,
) : () -> Unit {
    /**
     * Each call first asks the controller, so that call runs every time even when onClose does
     * not.
     */
    override fun invoke() {
        // Only close when there was nothing to go back to
        if (!navController.popBackStack()) {
            onClose()
        }
    }
}
