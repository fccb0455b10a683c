/*
 * Shows the profile navigation host as the profile tab's content.
 */
package com.zalnerix.home

import androidx.compose.runtime.Composable
import app.profile.ProfileNavHost

@Composable
fun HomeOverlayContent(activity: HomeActivity) {
    ProfileNavHost(activity = activity)
}
