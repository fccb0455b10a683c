package preferences

import app.prefs.AccountsPreferences
import app.prefs.LoginPreferences
import app.prefs.NotificationPushPreferences
import app.prefs.SelectedCenterPreferences
import app.prefs.SettingsPreferences
import org.koin.dsl.module

/**
 * The shared preference stores of the login, the selected centre, the settings and the last push.
 */
val preferencesModule = module {
    factory { LoginPreferences(get()) }
    factory { AccountsPreferences(get()) }
    factory { SelectedCenterPreferences(get()) }
    factory { SettingsPreferences(get()) }
    factory { NotificationPushPreferences(get()) }
}
