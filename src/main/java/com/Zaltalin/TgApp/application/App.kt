package com.Zaltalin.TgApp.application

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.e
import androidx.lifecycle.q_2
import androidx.lifecycle.y_2
import api.apiModule
import auth.authModule
import cache.cacheModule
import com.proyecto.elcomplex.tgcustom.R
import common.commonDataModule
import common.commonModule
import common.commonViewModelModule
import config.configModule
import core.coreModule
import database.databaseModule
import domain.domainModule
import features.featureDataModule
import features.featureDomainModule
import features.featureMapperModule
import features.featureRepositoryModule
import features.featureServiceModule
import features.featureStorageModule
import features.featureUseCaseModule
import features.featureViewModelModule
import features.featuresModule
import mapper.mapperModule
import media.mediaModule
import messaging.messagingModule
import navigation.navigationModule
import notifications.NotificationSetup
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import preferences.preferencesModule
import prefs.ProcessStatePreferences
import push.pushModule
import remote.remoteModule
import repository.repositoryModule
import resources.resourcesModule
import service.serviceModule
import session.sessionModule
import settings.settingsModule
import shared.sharedModule
import storage.storageModule
import support.BaseApplication
import support.ContextInstaller
import tracking.trackingModule
import usecase.useCaseModule
import user.userModule
import utils.utilsModule
import viewmodel.viewModelModule

/**
 * Application entry point. It also receives the overridden callbacks a, b, c, p and s, which take
 * a q_2 owner, plus n. Only c and p do any work.
 */
class App : BaseApplication(), e {
    override fun a(owner: q_2) {}

    /**
     * The installer runs right after the base context is attached, so it is in place before
     * onCreate and before any provider or module asks for the context.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        ContextInstaller.install(this)
    }

    override fun b(owner: q_2) {}
    /**
     * Stores true under the preferences' own key. p stores false under the same key, so the flag
     * follows whichever of the two callbacks ran last.
     */
    override fun c(owner: q_2) {
        // Reading the lazy value is the first point where Koin is queried, so this callback must
        // not run before startKoin in onCreate.
        val settings = settingsLazy.value
        settings.sharedPreferences.edit().putBoolean(settings.key, true).apply()
    }

    override fun n() {}

    override fun onCreate() {
        super.onCreate()
        // Runs before Koin starts, so work done here cannot resolve injected dependencies.
        y_2.D.A.a(this)

        startKoin {
            // Reference Android context
            androidContext(this@App)

            // All modules are loaded in a single call. Definitions are resolved lazily on first
            // use, so the list order does not have to follow the dependencies.
            modules(
                listOf(
                    coreModule,
                    sessionModule,
                    settingsModule,
                    repositoryModule,
                    remoteModule,
                    commonModule,
                    commonDataModule,
                    storageModule,
                    domainModule,
                    useCaseModule,
                    mapperModule,
                    serviceModule,
                    authModule,
                    userModule,
                    apiModule,
                    cacheModule,
                    databaseModule,
                    featuresModule,
                    featureDataModule,
                    featureDomainModule,
                    featureRepositoryModule,
                    featureUseCaseModule,
                    navigationModule,
                    featureViewModelModule,
                    featureMapperModule,
                    featureServiceModule,
                    featureStorageModule,
                    resourcesModule,
                    utilsModule,
                    viewModelModule,
                    configModule,
                    commonViewModelModule,
                    trackingModule,
                    mediaModule,
                    messagingModule,
                    pushModule,
                    preferencesModule,
                    sharedModule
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
     * Counterpart of c: clears the flag that c sets.
     */
    override fun p(owner: q_2) {
        val settings = settingsLazy.value
        settings.sharedPreferences.edit().putBoolean(settings.key, false).apply()
    }

    override fun s(owner: q_2) {}

    /**
     * Lazy, so Koin is only consulted when c or p first reads the value, which happens after
     * startKoin.
     */
    val settingsLazy: Lazy<ProcessStatePreferences> = inject()
}
