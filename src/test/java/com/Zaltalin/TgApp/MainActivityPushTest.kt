/*
 * Each test starts MainActivity through Robolectric with a hand-built intent, as a notification
 * tap would. Once the activity is closed, it reads the NOTIFICATION_PUSH_DATA_PREFERENCES file,
 * where the push is expected to be kept. Koin is stopped after every test.
 */
package com.Zaltalin.TgApp

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityPushTest {

    @After
    fun tearDown() = stopKoin()

    /** Opens the app from a notification tap with these extras; returns the kept push. */
    private fun openWith(extras: Bundle): SharedPreferences {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = Intent(context, MainActivity::class.java).putExtras(extras)
        // The activity runs its full setup and is closed before the preferences are read.
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().close()
        return context.getSharedPreferences("NOTIFICATION_PUSH_DATA_PREFERENCES", Context.MODE_PRIVATE)
    }

    @Test
    fun pushWithDestinationIsKeptForItsScreen() {
        val push = openWith(
            bundleOf("PUSH_TYPE_KEY" to "7", "PUSH_ID" to 31, "PUSH_MESSAGE" to "https://gym.example/news/31")
        )

        // The extras are kept under other keys: a NOTIFICATION_PUSH flag plus the id, type and
        // message.
        assertTrue(push.getBoolean("NOTIFICATION_PUSH", false))
        assertEquals(31, push.getInt("NOTIFICATION_ID", -1))
        assertEquals("7", push.getString("NOTIFICATION_TYPE", null))
        assertEquals("https://gym.example/news/31", push.getString("NOTIFICATION_MESSAGE", null))
    }

    @Test
    fun extrasWithoutPushTypeDoNothing() {
        val push = openWith(bundleOf("PUSH_ID" to 8, "PUSH_MESSAGE" to "https://gym.example/news/8"))

        // Without PUSH_TYPE_KEY nothing is written, even though PUSH_ID and PUSH_MESSAGE are
        // present.
        assertTrue(push.all.isEmpty())
    }
}

