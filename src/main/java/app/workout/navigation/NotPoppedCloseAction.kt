package app.workout.navigation

import androidx.navigation.NavHostController

/**
 * Reusable close action: closes the activity only when there is nothing to pop back to.
 */
class NotPoppedCloseAction(
    private val navController: NavHostController,
    private val closeActivity: () -> Unit 
)  : () -> Unit{
    override fun invoke() {
        if (!navController.popBackStack()) closeActivity()
    }
}
