package com.zalnerix.common.entities.api

/**
 * The day of the member's last synced activity data, and the last day synced whole; null or empty
 * when nothing was synced yet.
 */
data class LastSyncDate(
    val lastSyncDate: String? = null,
    val completeSyncDate: String? = null
)
