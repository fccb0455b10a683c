/*
 * Runs a fitness data sync as background work. Launcher.start tags an intent with the sync action,
 * then enqueues it as a job on API 26 and up or starts the service directly below that.
 * onHandleWork checks the action and the stored device id, registers this service as the view
 * model's callbacks, and then blocks on the sync.
 */
package com.zalnerix.health.services

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.JobIntentService
import app.health.sync.FitSyncViewModel
import app.health.sync.SyncServiceCallbacks
import app.health.sync.lastSyncDataFit
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject

class SyncDataFitService : JobIntentService(), SyncServiceCallbacks {
    private val syncViewModel: FitSyncViewModel by inject()

    override fun onStopCurrentWork(): Boolean {
        stopSelf()
        return super.onStopCurrentWork()
    }

    override fun onHandleWork(intent: Intent) {
        // The sync is skipped when the intent has no action or no device id is stored.
        if (intent.action.isNullOrEmpty() || syncViewModel.deviceIdPreferences.getDeviceId()
                .isNullOrEmpty()
        ) {
            return
        }
        with(syncViewModel) {
            // This is set before the sync starts so the sync can call back into this service.
            syncHelper = this@SyncDataFitService
            // The sync runs inside the work call, which waits for it to finish.
            runBlocking { lastSyncDataFit() }
        }
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopSelf()
    }

    object Launcher {
        fun start(context: Context) {
            val stepServiceIntent = Intent(context, SyncDataFitService::class.java).apply {
                action = ACTION_SYNC_DATA_FIT
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val component = ComponentName(context, SyncDataFitService::class.java)
                // The same job id must be used for every enqueue of this service.
                JobIntentService.enqueueWork(context, component, INTENT_SYNC_DATA_FIT, stepServiceIntent)
            } else {
                context.startService(stepServiceIntent)
            }
        }
    }

    private companion object {
        const val INTENT_SYNC_DATA_FIT = 28282828
        const val ACTION_SYNC_DATA_FIT = "sync_data_fit_action"
        const val NO_FLAGS = 0
    }
}
