/*
 * Turns Firebase push intents into local notifications, package-scoped broadcasts or both,
 * choosing the path from the message's "type" data field. The first try block handles each known
 * type; the generic and workout branches finish there and return. The MESSAGE_BUILD branch only
 * builds a ConversationNotification and broadcasts a NewMessage, then falls through to the second
 * block. That second block reads event-service preferences to decide whether the chat notification
 * is posted. Token refreshes are passed to MessagingRepository, which registers them on its
 * view-model scope.
 */
package com.Zaltalin.TgApp

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.chat.ui.activities.ConversationActivity
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import com.zalnerix.common.entities.uimodel.notifications.NewMessage
import com.zalnerix.notifications.activity.NotificationHistoryActivity
import kotlinx.coroutines.launch
import notification.BaseNotification
import notification.ConversationNotification
import notification.GenericNotification
import notification.WorkoutNotification
import org.koin.android.ext.android.inject
import app.notifications2.NotificationServices
import app.ui.support.DateUtils
import support.logError
import viewmodel.MessagingRepository

/**
 * Servicio de mensajería en Firebase
 *
 */
class FirebaseControlMessagingService : FirebaseMessagingService() {

    /**
     * Resolved lazily through Koin, so the repository is looked up only when onNewToken first uses
     * it.
     */
    private val messagingRepository: MessagingRepository by inject()

    /**
     * Overrides handleIntent rather than onMessageReceived, so every push arriving with extras is
     * handled here and shown by this code; a new token goes to the base dispatch (onNewToken).
     */
    @Override
    override fun handleIntent(intent: Intent) {
        // Checked before the extras are read, so a token intent is never wrapped in a
        // RemoteMessage below.
        if (intent.action == "com.google.firebase.messaging.NEW_TOKEN") return super.handleIntent(intent)
        val extras = intent.extras
        // An intent without extras is dropped with no notification and no broadcast.
        if (extras != null) {
            val messagePush = RemoteMessage(extras)

            // Wraps the message and gives access to the notification, session and event services
            // used in both stages.
            val notificationService = NotificationServices(messagePush)
            val context = baseContext

            // Left unassigned here because only the MESSAGE_BUILD branch sets these two. Every
            // other branch and the catch return first, which lets the second try block read them
            // safely.
            val conversationNotification: ConversationNotification
            val identityOrigin: String

            // Primer caso
            try {
                val notificationType =
                    NotificationServices.parseNotificationType(messagePush.data["type"])
                // Any parsed type not listed below goes to the else branch, and the push is
                // dropped without a notification.
                when (notificationType) {
                    NotificationType.SHOW_MESSAGE,
                    NotificationType.MESSAGE_URL,
                    NotificationType.MESSAGE_URL_TDE,
                    NotificationType.MESSAGE_MOODLE,
                    NotificationType.MESSAGE_DESTINY_ACTIVITY,
                    NotificationType.MESSAGE_NEWS,
                    NotificationType.MESSAGE_REMINDER -> {
                        // For these types the notification title is the app name, not the push
                        // title.
                        val appName = context.resources.getString(R.string.app_name)
                        val message = messagePush.notification?.body ?: ""
                        // A missing type defaults to "1" and a missing idPush to "0". A
                        // non-numeric idPush such as "abc" makes toInt throw, and the catch below
                        // logs it and discards the push.
                        val type = DateUtils.getValueOrDefault(
                            messagePush.data, "type", "1"
                        )
                        val idPush = DateUtils.getValueOrDefault(
                            messagePush.data, "idPush", "0"
                        ).toInt()

                        val notification = GenericNotification(appName, message, type, idPush)
                        // The broadcast is limited by setPackage to this app's own receivers and
                        // is sent before the notification is posted.
                        val broadcastShowNotification =
                            Intent("com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION")
                        broadcastShowNotification.putExtra("THERE_NOTIFICATIONS", true)
                        broadcastShowNotification.setPackage(context.packageName)
                        context.sendBroadcast(broadcastShowNotification)

                        // The same isEnabled flag chooses the tap target (history screen when
                        // enabled, MainActivity otherwise) and is passed to buildNotification.
                        val destinyClass =
                            if (notificationService.getNotificationService().isEnabled()) {
                                NotificationHistoryActivity::class.java
                            } else {
                                MainActivity::class.java
                            }
                        val intentNotification = Intent(context, destinyClass)

                        BaseNotification.showNotification(
                            context,
                            notification.buildNotification(
                                context, intentNotification,
                                notificationService.getNotificationService().isEnabled()
                            )
                        )
                        return
                    }
                    // This branch has no return, so after its broadcast control continues into the
                    // second stage, which decides whether to post the chat notification.
                    NotificationType.MESSAGE_BUILD -> {
                        val title = messagePush.notification?.title ?: ""
                        val message = messagePush.notification?.body ?: ""
                        // Missing sender and origin ids become empty strings, while media stays
                        // null when absent.
                        val identitySender = DateUtils.getValueOrDefault(
                            messagePush.data,
                            "identitySender",
                            ""
                        )
                        identityOrigin = DateUtils.getValueOrDefault(
                            messagePush.data,
                            "identityOrigin",
                            ""
                        )
                        val media = messagePush.data["media"]
                        conversationNotification = ConversationNotification(
                            title, message,
                            identitySender,
                            identityOrigin, media
                        )

                        // Carries the same five values as the notification, so an in-app receiver
                        // gets the message even when the notification is later suppressed.
                        val newMessage = Intent("com.Zaltalin.TgApp.NEW_MESSAGE").apply {
                            setPackage(context.packageName)
                            putExtra(
                                "NEW_MESSAGE", NewMessage(
                                    title,
                                    message,
                                    identitySender,
                                    identityOrigin, media
                                )
                            )
                        }
                        context.sendBroadcast(newMessage)
                    }
                    NotificationType.MESSAGE_POST_ACTIVITY -> {
                        val appName = messagePush.notification?.title ?: ""
                        val message = messagePush.notification?.body ?: ""
                        // A missing origin is read as "-1" before being mapped by
                        // WorkoutMobileOrigin.getType.
                        val origin = WorkoutMobileOrigin.getType(
                            DateUtils.getValueOrDefault(
                                messagePush.data,
                                "origin",
                                "-1"
                            )
                        )
                        val idPush = DateUtils.getValueOrDefault(
                            messagePush.data,
                            "idPush",
                            "0"
                        ).toInt()

                        val notification = WorkoutNotification(appName, message, idPush, origin)
                        val broadcastShowNotification =
                            Intent("com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION")
                        broadcastShowNotification.putExtra("THERE_NOTIFICATIONS", true)
                        broadcastShowNotification.setPackage(context.packageName)
                        context.sendBroadcast(broadcastShowNotification)

                        // When enabled and the session reports a showing workout type of 0 or
                        // more, the origin id is forwarded to the open screen and no notification
                        // is posted. A negative type such as -1 skips this block.
                        if (notificationService.getNotificationService().isEnabled()) {
                            val sessionShowingType =
                                notificationService.getSessionService().getShowingWorkoutType()
                            if (sessionShowingType >= 0) {
                                val newExercise =
                                    Intent("com.Zaltalin.TgApp.NEW_EXERCISE_MACHINE_INTEGRATION")
                                newExercise.putExtra("origin", notification.origin.id)
                                newExercise.setPackage(context.packageName)
                                context.sendBroadcast(newExercise)
                                return
                            }
                        }

                        // A notification is posted only when the service is disabled. Example:
                        // with the service enabled and a showing type of -1, neither block runs,
                        // and the earlier THERE_IS_A_NOTIFICATION broadcast is the only effect.
                        if (!notificationService.getNotificationService().isEnabled()) {
                            val destinyIntentClass = MainActivity::class.java
                            val intentNotification = Intent(context, destinyIntentClass)
                            BaseNotification.showNotification(
                                context,
                                notification.buildNotification(
                                    context, intentNotification,
                                    notificationService.getNotificationService().isEnabled()
                                )
                            )
                        }
                        return
                    }
                    else -> return
                }
            } catch (e: Exception) {
                // Any exception from parsing or building is logged, and the method returns so the
                // second stage never runs.
                e.logError(null)
                return
            }

            // Segundo caso
            try {
                val eventService = notificationService.getEventService()
                val preferences = eventService.preferences

                // This defaults to true, so when nothing is stored every chat push reaches the
                // notification step.
                val canShowNotification =
                    preferences.getBoolean(
                        eventService.canShowNotificationsKey, true
                    )
                if (!canShowNotification) {
                    // Only notify while the chat screen shows a different conversation
                    val screenDisplayed = preferences.getInt(
                        eventService.screenDisplayedKey, -1
                    )
                    // Any stored screen value other than 2, including the -1 default, suppresses
                    // the notification.
                    if (screenDisplayed != 2) {
                        return
                    }
                    val id = preferences.getString(eventService.idConversationDisplayedKey, null)
                    // If no id is stored, the null never equals identityOrigin, even an empty one,
                    // so the notification is shown.
                    if (id == identityOrigin) {
                        return
                    }
                }

                // A tap opens ConversationActivity when the notification service is enabled, and
                // MainActivity otherwise.
                val destinyIntentClass =
                    if (notificationService.getNotificationService().isEnabled()) {
                        ConversationActivity::class.java
                    } else {
                        MainActivity::class.java
                    }
                val intentNotification = Intent(context, destinyIntentClass)
                BaseNotification.showNotification(
                    context,
                    conversationNotification.buildNotification(
                        context, intentNotification,
                        notificationService.getNotificationService().isEnabled()
                    )
                )
            } catch (exception: Exception) {
                // Errors here are logged and swallowed. The NewMessage broadcast from the first
                // stage has already been sent.
                exception.logError(null)
            }
        }
    }

    @Override
    override fun onNewToken(token: String) {
        // The service has no coroutine scope of its own, so registration runs on the repository's
        // viewModelScope and this method returns right away.
        messagingRepository.viewModelScope.launch {
            messagingRepository.registerToken(token)
        }
    }
}
