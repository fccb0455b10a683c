/*
 * Makes a click handler that navigates to the cancel-activity route.
 */
package app.diary.ui

import androidx.navigation.NavController
import app.booking.ui2.ActivityTypes

fun ActivityCancelAction(navController: NavController): () -> Unit = {
    navController.navigate(ActivityTypes.cancelActivity.route)
}
