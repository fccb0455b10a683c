package extensions

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Navigates with [directions] only when the current destination has its action (a second tap finds none and does nothing). */
fun NavController.safeNavigate(directions: NavDirections) {
    if (currentDestination?.getAction(directions.actionId) != null) navigate(directions)
}
