/*
 * Back action: pops the previous destination, and calls onClose only when nothing was popped.
 */
package app.workout.navigation

import androidx.navigation.NavHostController

class InvokeWhenNotNavigatingAction(
    private val navController: NavHostController,
    private val onClose: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (!navController.popBackStack()) {
            onClose()
        }
    }
}
