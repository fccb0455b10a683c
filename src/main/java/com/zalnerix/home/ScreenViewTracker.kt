/*
 * Renders the diary tab's rewards navigation host. It also records a View_HomeScreen analytics
 * event with no parameters in an effect keyed to Unit.
 */
package com.zalnerix.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.firebase.analytics.FirebaseAnalytics
import app.navigation2.RewardsNavHost

@Composable
fun ScreenViewTracker(activity: HomeActivity) {
    // Logged once when the diary tab enters composition.
    LaunchedEffect(Unit) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        firebaseAnalytics.logEvent("View_HomeScreen", null)
    }
    RewardsNavHost()
}
