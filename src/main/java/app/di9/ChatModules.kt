/*
 * Declares the chat module's four factory lambdas for NotificationPushPreferences, ChatRepository,
 * ChatViewModel and CallViewModel. Each constructor argument comes from a call keyed by the needed
 * class, so ChatViewModel receives a ChatRepository that itself takes a Context and
 * NotificationPushPreferences.
 */
package app.di9

import app.ui.support.J
import android.content.Context
import app.prefs.NotificationPushPreferences
import app.repository.CallRepository
import app.repository.ChatRepository
import app.viewmodels.CallViewModel
import app.viewmodels.ChatViewModel

object ChatModules {
    val chatModule = J {
        a(jv.a_2(iv.a_2(ov.a_2.c, NotificationPushPreferences::class, { NotificationPushPreferences(a(null, Context::class, null)) }, 2)))
        a(jv.a_2(iv.a_2(ov.a_2.c, ChatRepository::class, { ChatRepository(a(null, Context::class, null), a(null, NotificationPushPreferences::class, null)) }, 2)))
        a(jv.a_2(iv.a_2(ov.a_2.c, ChatViewModel::class, { ChatViewModel(a(null, ChatRepository::class, null)) }, 2)))
        a(jv.a_2(iv.a_2(ov.a_2.c, CallViewModel::class, { CallViewModel(a(null, CallRepository::class, null)) }, 2)))
    }
}
