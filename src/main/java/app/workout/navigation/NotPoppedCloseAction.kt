package app.workout.navigation

import androidx.navigation.NavHostController

/**
 * Reusable close action: closes the activity only when the controller's n() call returns false.
 */
class NotPoppedCloseAction(
    private val navController: NavHostController,
    private val closeActivity: () -> Unit 
)  : () -> Unit{
    override fun invoke() {
        if (!navController.n()) closeActivity()
    }
}
