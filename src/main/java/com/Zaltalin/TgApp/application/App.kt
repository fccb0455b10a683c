package com.Zaltalin.TgApp.application

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.api2.NetworkModule
import app.di11.appModules2
import app.di5.RewardsModule
import app.di.modules2.module as chatModule
import app.di15.DependencyModule
import app.di10.settingsScreenModule
import app.di14.centerModule
import app.home.homeModule
import app.modules.ObsaLinModule
import app.di2.weightEntryModule
import app.di2.appModules
import app.elbemex.di.profilePhotoModule
import app.elbemex.di.BookingModule
import app.di.modules.AppModules
import app.diet.di.DietModule
import app.di12.pollsModule
import app.viewmodel.module.ViewModelModule
import app.prefs.ForegroundPreferences
import com.proyecto.elcomplex.tgcustom.R
import notifications.NotificationSetup
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import preferences.preferencesModule
import repository.repositoryModule
import support.BaseApplication
import support.ContextInstaller
import viewmodel.viewModelModule
import workout.di.workoutModule
import app.di6.workoutEngineModule
import app.di6.ModuleHolder

/**
 * Application entry point. It also observes the process lifecycle; only onResume and onPause do
 * any work.
 */
class App : BaseApplication(), DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {}

    /**
     * The installer runs right after the base context is attached, so it is in place before
     * onCreate and before any provider or module asks for the context.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        ContextInstaller.install(this)
    }

    override fun onStart(owner: LifecycleOwner) {}
    /**
     * Stores true under the preferences' own key. onPause stores false under the same key, so the
     * flag follows whichever of the two callbacks ran last.
     */
    override fun onResume(owner: LifecycleOwner) {
        // Reading the lazy value is the first point where Koin is queried, so this callback must
        // not run before startKoin in onCreate.
        val settings = settingsLazy.value
        settings.sharedPreferences.edit().putBoolean(settings.key, true).apply()
    }

    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onCreate() {
        super<BaseApplication>.onCreate()
        // Runs before Koin starts, so work done here cannot resolve injected dependencies.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        startKoin {
            // Reference Android context
            androidContext(this@App)

            // All modules are loaded in a single call. Definitions are resolved lazily on first
            // use, so the list order does not have to follow the dependencies.
            // The app's modules, one import each: a module joins the list when its files are in
            // the build.
            modules(
                listOf(
                    NetworkModule.module,
                    appModules2,
                    repositoryModule,
                    preferencesModule,
                    viewModelModule,
                    DependencyModule.MODULE,
                    app.di3.appModule,
                    homeModule,
                    app.di8.appModule,
                    ObsaLinModule.obsaLinModule,
                    app.di.viewmodels.appModule,
                    profilePhotoModule,
                    weightEntryModule,
                    appModules,
                    AppModules.modules,
                    DietModule,
                    pollsModule,
                    workoutModule,
                    ViewModelModule,
                    RewardsModule.viewModelModule,
                    settingsScreenModule,
                    app.di10.DataModules.dataModule,
                    app.di7.appModule,
                    centerModule,
                    ModuleHolder.module,
                    workoutEngineModule,
                    BookingModule.bookingModule,
                    chatModule,
                    app.di13.ViewModelModules.appModule,
                    app.di.adsModule,
                    app.di.SecondaryModule.module,
                    app.di4.DiModule,
                )
            )
        }

        // Notification channels exist only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Ask for the manager before preparing, so that prepare and channel creation work on
            // the same instance.
            val notificationManager =
                getSystemService(NotificationManager::class.java)
            try {
                // Channel creation below still runs when prepare throws.
                NotificationSetup.prepare(notificationManager)
            } catch (e: Exception) {
            }
            // The channel ids have to stay the same across releases, because the system keeps
            // channels by id. Creating a channel that already exists does not reset settings the
            // user has changed.
            notificationManager?.createNotificationChannels(
                listOf(
                    NotificationChannel(
                        "zalnerix_general_channel_01",
                        getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_HIGH
                    ), NotificationChannel(
                        "zalnerix_chat_channel_02",
                        String.format(
                            "%s %s",
                            getString(R.string.app_name), "Chat"
                        ),
                        NotificationManager.IMPORTANCE_MAX
                    )
                )
            )
        }
        // Runs on every launch, so these values always reflect the running build and overwrite
        // anything stored by an earlier one.
        applicationContext.getSharedPreferences("VERSION_PREFERENCES", Context.MODE_PRIVATE)
            .edit().putString("mainVersionName", "4.9.75").apply()
        applicationContext.getSharedPreferences("VERSION_PREFERENCES", Context.MODE_PRIVATE)
            .edit().putString("flavorsModeName", "prod").apply()
        applicationContext.getSharedPreferences("VERSION_PREFERENCES", Context.MODE_PRIVATE)
            .edit().putString("idEnvironmentKey", "prod").apply()
    }

    /**
     * Counterpart of onResume: clears the flag that onResume sets.
     */
    override fun onPause(owner: LifecycleOwner) {
        val settings = settingsLazy.value
        settings.sharedPreferences.edit().putBoolean(settings.key, false).apply()
    }

    override fun onStop(owner: LifecycleOwner) {}

    /**
     * Lazy, so Koin is only consulted when onResume or onPause first reads the value, which happens
     * after startKoin.
     */
    val settingsLazy: Lazy<ForegroundPreferences> = inject()
}
