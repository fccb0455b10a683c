package app.health.sync

/**
 * What the sync tells the one who started it (SyncDataFitService): the end of a sync and a failed
 * one. The service keeps no record of them, so each does nothing unless overridden.
 */
interface SyncServiceCallbacks {
    fun onSyncFinished() {}
    fun saveIsSync(isSync: Boolean) {}
    fun saveSyncFailDay(timeInMillis: Long) {}
    fun saveSyncFailDayCount() {}
}
