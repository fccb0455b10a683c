package com.zalnerix.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import app.home.HomeViewModel
import app.home.NavigateToHomeBuilder
import app.prefs.CenterLocalPreferences
import home.navigation.HomeTabCommands
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The home screen the member reaches after log-in: the bottom bar (diary, my centre, profile, and
 * shop and chat where the centre has them) and the tab each item opens (HomeContent).
 */
class HomeActivity : ComponentActivity() {

    private val homeViewModel: HomeViewModel by viewModel()

    /**
     * The tabs' controller, set by HomeContent when it composes.
     */
    lateinit var navController: NavHostController

    /**
     * The colour of the selected tab; the CHANGE_COLOR_CUSTOM receiver updates it.
     */
    lateinit var colorCustom: MutableState<Color>

    fun getViewModel(): HomeViewModel = homeViewModel

    /**
     * The home actions NavigationActionHandler sends as broadcasts: chat, profile and shop open their
     * tab; the centre's contact opens the centre tab scrolled to its contacts. A push's (or the
     * history's) THERE_IS_A_NOTIFICATION keeps its pending flag (the diary tab's dot).
     */
    private val tabReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val tab = when (intent?.action) {
                "com.Zaltalin.TgApp.NAV_TO_CHAT" -> HomeTabCommands.tabChat
                "com.Zaltalin.TgApp.NAV_TO_PROFILE" -> HomeTabCommands.tabProfile
                "com.Zaltalin.TgApp.NAV_TO_SHOP" -> HomeTabCommands.tabMarketplace
                "com.Zaltalin.TgApp.SCROLL_TO_CONTACT" -> {
                    get<CenterLocalPreferences>().setScrollToContact()
                    HomeTabCommands.tabCenter
                }
                "com.Zaltalin.TgApp.NEW_MESSAGE" -> {
                    // a chat push (FirebaseControlMessagingService): kept, and the chat tab's badge
                    @Suppress("DEPRECATION")
                    homeViewModel.processNewMessage(intent.getSerializableExtra("NEW_MESSAGE") as com.zalnerix.common.entities.uimodel.notifications.NewMessage)
                    homeViewModel.checkHasNewMessage()
                    return
                }
                "com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION" -> {
                    homeViewModel.setPushNotificationPending(intent.getBooleanExtra("THERE_NOTIFICATIONS", false))
                    return
                }
                else -> return
            }
            navController.navigate(tab.route, NavigateToHomeBuilder(this@HomeActivity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { HomeContent(this) }
        homeViewModel.processHomeData()
        // the conversation a chat push belongs to is announced to the chat's screens (FragmentCallback case 17)
        homeViewModel.newMessages.observe(this, app.callbacks2.FragmentCallback(17, this))
        val filter = IntentFilter().apply {
            listOf("NAV_TO_CHAT", "NAV_TO_PROFILE", "NAV_TO_SHOP", "SCROLL_TO_CONTACT", "THERE_IS_A_NOTIFICATION", "NEW_MESSAGE")
                .forEach { addAction("com.Zaltalin.TgApp.$it") }
        }
        ContextCompat.registerReceiver(this, tabReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        unregisterReceiver(tabReceiver)
        super.onDestroy()
    }

    companion object {
        /**
         * The tab the home screen opens on (the diary).
         */
        @JvmField
        var initialTab: Int = 0
    }
}
