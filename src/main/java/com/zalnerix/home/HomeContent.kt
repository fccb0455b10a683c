/*
 * Builds the home screen as a Scaffold whose bottom bar and nav host read a shared nav controller
 * and color state stored on the activity. It collects the view model's UI state, which drives both
 * the tab list and any pending notification. A pending notification is forwarded to the
 * notification history screen. One ColorChangeReceiver instance goes to both the disposable effect
 * and the lifecycle dispatcher.
 */
package com.zalnerix.home

import android.content.Intent
import com.zalnerix.notifications.activity.NotificationHistoryActivity
import androidx.compose.foundation.background
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.navigation.compose.rememberNavController
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent

@Composable
fun HomeContent(activity: HomeActivity) {
    val uiState = activity.getViewModel().uiStateFlow.collectAsState()
    // This must be assigned before the Scaffold composes, because BottomNavItems and
    // HomeNavHostContent read activity.navController.
    activity.navController = rememberNavController()
    val colorBadge = activity.getViewModel().settingsRepository.colorFlow.composeColor()
    // remember keeps the first color across recompositions, so later changes arrive only through
    // ColorChangeReceiver writing to this state.
    activity.colorCustom = remember { mutableStateOf(colorBadge) }
    val statusTint = colorResource(R.color.status_red)
    val colorReceiver = ColorChangeReceiver(activity)
    Scaffold(
        modifier = Modifier.background(Color.White, RectangleShape),
        bottomBar = { BottomBarHost(activity, uiState, statusTint) },
        content = { paddingValues -> HomeNavHostContent(activity, paddingValues) }
    )
    // A pending push opens the notification history directly
    val notification = uiState.value.notificationActive
    notification?.let {
        Intent(activity, NotificationHistoryActivity::class.java).let { intent ->
            intent.putExtra("idPush", it.idPush)
            intent.putExtra("message", it.message)
            activity.startActivity(intent)
            activity.getViewModel().onNotificationOpened()
        }
    }
    val context = LocalContext.current
    DisposableEffect(Unit) {
        ColorReceiverEffect(context, colorReceiver)
    }
    OnLifecycleEvent(
        dispatch = LifecycleReceiverRegister(context, colorReceiver)
    )
}
