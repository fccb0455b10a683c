/*
 * Each test hands an intent shaped like an FCM delivery to a FirebaseControlMessagingService built
 * by Robolectric. It then inspects what the service left behind: the notifications posted to
 * NotificationManager, the intent behind each notification's tap, and the broadcasts sent on the
 * application context. receive builds the data bundle with the push type under "type", and
 * inForeground sets the value in ForegroundPreferences that the expected targets depend on. The
 * token test also starts its own BackendStandIn and logs a member in through LoginApi before the
 * service gets its new token.
 */
package com.Zaltalin.TgApp

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.repository.NotificationPushRepository
import com.google.gson.Gson
import app.prefs.ForegroundPreferences
import com.zalnerix.chat.ui.activities.ConversationActivity
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.notifications.NewMessage
import com.zalnerix.notifications.activity.NotificationHistoryActivity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.network.api.LoginApi
import app.prefs.LoginPreferences
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.User
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A push as FCM hands it to the app: FirebaseControlMessagingService builds the notification of its
 * type and the screen its tap opens (the history or a conversation while the app is in the
 * foreground, MainActivity with the push extras otherwise).
 */
@RunWith(RobolectricTestRunner::class)
class FirebaseControlMessagingServiceTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = stopKoin()

    /**
     * The extra pairs follow the fixed keys in bundleOf, so a pair with the same key replaces the
     * fixed value; each call also builds a new service instance.
     */
    private fun receive(type: String, title: String, body: String, vararg data: Pair<String, String>) {
        val extras = bundleOf("type" to type, "gcm.n.e" to "1", "gcm.n.title" to title, "gcm.n.body" to body, *data)
        val service = Robolectric.buildService(FirebaseControlMessagingService::class.java).create().get()
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(extras))
    }

    private fun inForeground(foreground: Boolean) {
        // Writes straight into ForegroundPreferences' own SharedPreferences under its key; commit
        // writes synchronously, so the value is there before receive runs.
        val settings = ForegroundPreferences(context)
        settings.sharedPreferences.edit().putBoolean(settings.key, foreground).commit()
    }

    /**
     * Every notification the app has posted and not cancelled.
     */
    private fun notifications(): List<Notification> =
        shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * The intent a tap would send, read from the PendingIntent without firing it.
     */
    private fun opened(notification: Notification): Intent = shadowOf(notification.contentIntent).savedIntent

    /**
     * All broadcasts sent on the application context with this action.
     */
    private fun broadcasts(action: String) = shadowOf(context).broadcastIntents.filter { it.action == action }

    @Test
    fun generalPushInTheForegroundOpensTheHistoryOnIt() {
        inForeground(true)
        receive("normal", "", "Pool closed on Sunday", "idPush" to "12")

        // single(): the push posts exactly one notification.
        val tap = opened(notifications().single())
        assertEquals(NotificationHistoryActivity::class.java.name, tap.component!!.className)
        assertEquals(12, tap.getIntExtra("idPush", -1))
        assertEquals("Pool closed on Sunday", tap.getStringExtra("message"))
        // The general push also sends THERE_IS_A_NOTIFICATION with THERE_NOTIFICATIONS set to
        // true.
        assertTrue(broadcasts("com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION").single().getBooleanExtra("THERE_NOTIFICATIONS", false))
    }

    @Test
    fun twoGeneralPushesEachOpenTheirOwn() {
        inForeground(true)
        receive("normal", "", "Pool closed on Sunday", "idPush" to "12")
        receive("normal", "", "New class: spinning", "idPush" to "13")

        // Sorting makes the check independent of notification order; distinct ids show that the
        // second tap intent did not take the first one's extras.
        assertEquals(listOf(12, 13), notifications().map { opened(it).getIntExtra("idPush", -1) }.sorted())
    }

    @Test
    fun generalPushInTheBackgroundOpensTheAppWithThePushExtras() {
        inForeground(false)
        // The type here is "1", not "normal", and the push is still expected to open MainActivity.
        receive("1", "", "New class: spinning", "idPush" to "31")

        val tap = opened(notifications().single())
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        // In the background the push data travels as PUSH_TYPE_KEY, PUSH_ID and PUSH_MESSAGE, with
        // the id "31" read as the Int 31.
        assertEquals("1", tap.getStringExtra("PUSH_TYPE_KEY"))
        assertEquals(31, tap.getIntExtra("PUSH_ID", -1))
        assertEquals("New class: spinning", tap.getStringExtra("PUSH_MESSAGE"))
    }

    @Test
    fun chatPushIsBroadcastAndOpensItsConversation() {
        inForeground(true)
        receive("messageChat", "Coach Ana", "See you at 6", "identitySender" to "ana", "identityOrigin" to "CH7")

        // The chat push reaches the app as a NEW_MESSAGE broadcast carrying a NewMessage with the
        // origin "CH7".
        val message = broadcasts("com.Zaltalin.TgApp.NEW_MESSAGE").single().getSerializableExtra("NEW_MESSAGE") as NewMessage
        assertEquals("CH7", message.identityOrigin)
        val tap = opened(notifications().single())
        assertEquals(ConversationActivity::class.java.name, tap.component!!.className)
        // The chat push is carried as type "2", and the conversation's staffCategoryName holds the
        // origin "CH7".
        assertEquals("2", tap.getStringExtra("PUSH_TYPE_KEY"))
        assertEquals("See you at 6", (tap.getSerializableExtra("conversation") as ConversationActive).message)
        assertEquals("CH7", (tap.getSerializableExtra("conversation") as ConversationActive).staffCategoryName)
        // The push title, the sender's name, becomes the notification title.
        assertEquals("Coach Ana", notifications().single().extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }

    @Test
    fun pushBroadcastsGoOnlyToTheApp() {
        inForeground(true)
        receive("messageChat", "Coach Ana", "See you at 6", "identitySender" to "ana", "identityOrigin" to "CH7")
        receive("normal", "", "Pool closed on Sunday", "idPush" to "12")

        // Both broadcasts name the app's package as their target.
        assertEquals(context.packageName, broadcasts("com.Zaltalin.TgApp.NEW_MESSAGE").single().`package`)
        assertEquals(context.packageName, broadcasts("com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION").single().`package`)
    }

    @Test
    fun chatPushInTheBackgroundKeepsItsConversationForTheApp() {
        inForeground(false)
        receive("messageChat", "Coach Ana", "See you at 6", "identitySender" to "ana", "identityOrigin" to "CH7")

        // the tap opens MainActivity on a cleared task, which keeps the push (its conversation as JSON) for the home screen
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, opened(notifications().single()).flags)
        // Opening MainActivity with the tap intent stores the push in NotificationPushRepository;
        // its message is the conversation as JSON, with sender "ana" as its id.
        Robolectric.buildActivity(MainActivity::class.java, opened(notifications().single())).setup()
        val kept = GlobalContext.get().get<NotificationPushRepository>().notificationPush!!
        val conversation = Gson().fromJson(kept.message, ConversationActive::class.java)
        assertEquals("See you at 6", conversation.message)
        assertEquals("ana", conversation.id)
    }

    @Test
    fun workoutPushInTheBackgroundOpensTheApp() {
        inForeground(false)
        receive("workoutIntegrationReceived", "Gym", "Treadmill results", "origin" to "1", "idPush" to "4")

        val tap = opened(notifications().single())
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        // The workout push is carried as type "9".
        assertEquals("9", tap.getStringExtra("PUSH_TYPE_KEY"))
    }

    @Test
    fun aNewPushTokenIsRegisteredForTheSignedInMember() {
        // This test's own BackendStandIn; the finally block stops it even when an assertion fails.
        val backend = BackendStandIn().start()
        try {
            // The active network is given internet capability, so the app sees a connection.
            val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
            shadowOf(connectivity).setNetworkCapabilities(
                connectivity.activeNetwork,
                ShadowNetworkCapabilities.newInstance().also {
                    shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
            )
            // A member with one centre, so the login below returns an account.
            backend.addMember("member@gym.example", "member-password", "Alex", "Member", listOf(backend.addCenter(1, "Centre")))
            val url = context.getString(R.string.url_base_members) + context.getString(R.string.endpoint_login)
            // Logs in through the app's own LoginApi; single() expects exactly one account back.
            val account = runBlocking {
                GlobalContext.get().get<LoginApi>()
                    .loginUser(url, mapOf("x-idtgcustom" to "1"), User("member@gym.example", "member-password")).await()
            }.single()
            // The token and member id are saved as a login would leave them.
            LoginPreferences(context).apply {
                saveAccessToken(account.token)
                saveMemberId(account.idUser)
            }

            // as FCM hands a new token to the service
            Robolectric.buildService(FirebaseControlMessagingService::class.java).create().get()
                .handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1"))

            // The token reaches the backend asynchronously, so the test pumps the main looper and
            // polls pushTokens for up to 10 seconds.
            val deadline = System.currentTimeMillis() + 10_000
            while (backend.notifications.pushTokens[account.idUser] == null && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
            assertEquals("fcm-token-1", backend.notifications.pushTokens[account.idUser])
        } finally {
            backend.stop()
        }
    }

    @Test
    fun pushOfAnUnknownTypeIsIgnored() {
        inForeground(true)
        // "promotionBanner" is not a handled type, and "twelve" cannot be read as an id; neither
        // push posts a notification or a chat broadcast.
        receive("promotionBanner", "Gym", "Half price")
        receive("normal", "", "Bad id", "idPush" to "twelve")

        assertTrue(notifications().isEmpty())
        assertTrue(broadcasts("com.Zaltalin.TgApp.NEW_MESSAGE").isEmpty())
    }
}
