package com.zalnerix.home

import androidx.compose.runtime.Composable
import com.google.firebase.analytics.FirebaseAnalytics
import app.navigation2.RewardsNavHost

@Composable
fun ScreenViewTracker(activity: HomeActivity) {
    val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
    // Logged on every composition of the diary tab, not only once per visit.
    firebaseAnalytics.logEvent("View_HomeScreen", null)
    RewardsNavHost()
}
