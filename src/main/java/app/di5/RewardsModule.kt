/*
 * Koin module that provides the notifications history view model and the objects it and other
 * classes resolve through get(). MessagingRepository is registered as one shared instance, while
 * the repository and preference classes are rebuilt on each request.
 */
package app.di5

import app.prefs.ChatPreferences
import app.prefs.WorkoutPreferences
import km.NotificationsHistoryViewModel
import notifications.NotificationsHistoryRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import viewmodel.MessagingRepository

object RewardsModule {
    val viewModelModule = module {
        viewModel {
            NotificationsHistoryViewModel(
                get(),
                get(),
            )
        }
        // What the view model and FirebaseControlMessagingService (NotificationServices) get
        factory { NotificationsHistoryRepository(get(), get()) }
        single { MessagingRepository(get(), get()) }
        factory { WorkoutPreferences(get()) }
        factory { ChatPreferences(get()) }
    }
}
