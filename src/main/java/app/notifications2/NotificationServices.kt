/*
 * Gives notification code three preference stores resolved lazily through Koin, plus a static
 * mapping from notification type strings to integer codes that needs no instance.
 */
package app.notifications2

import app.prefs.ChatPreferences
import app.prefs.ForegroundPreferences
import app.prefs.WorkoutPreferences
import com.Zaltalin.TgApp.NotificationType
import com.google.firebase.messaging.RemoteMessage
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

@OptIn(KoinInternalApi::class)
class NotificationServices(dependencies: RemoteMessage) : KoinComponent {

    // Resolved from the component's own scope when it has one, otherwise from the root scope
    @JvmField
    val eventServiceLazy: Lazy<ChatPreferences> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        // PUBLICATION mode may run this lookup more than once under contention, but every caller
        // gets the first stored result.
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(ChatPreferences::class, null, null)
    }

    @JvmField
    val sessionServiceLazy: Lazy<WorkoutPreferences> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(WorkoutPreferences::class, null, null)
    }

    @JvmField
    val notificationServiceLazy: Lazy<ForegroundPreferences> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(ForegroundPreferences::class, null, null)
    }

    /**
     * Each getter forces its lazy on first call and returns the cached instance after that.
     */
    fun getNotificationService(): ForegroundPreferences = notificationServiceLazy.value

    fun getEventService(): ChatPreferences = eventServiceLazy.value

    fun getSessionService(): WorkoutPreferences = sessionServiceLazy.value

    companion object {
        // Known type names map to fixed codes; anything else is read as an index into the
        // type values, falling back to 0 when that fails
        @JvmStatic
        fun parseNotificationType(typeNotification: String?): Int {
            return when (typeNotification) {
                "normal" -> 2
                "messageChat" -> 3
                "videoChat" -> 4
                "achievement" -> 5
                "access" -> 6
                "questionnaire" -> 7
                "waitQueueBooking" -> 8
                "scheduleCancelled" -> 9
                "workoutIntegrationReceived" -> 10
                else -> try {
                    // A non-numeric string throws NumberFormatException, and null becomes index
                    // -1, which is out of bounds; both fall into the catch and return 0. For
                    // example, "abc" and null give 0, while "1" gives the element at index 1 of
                    // NotificationType.values().
                    NotificationType.values()[typeNotification?.toInt() ?: -1]
                } catch (e: Exception) {
                    0
                }
            }
        }
    }
}
