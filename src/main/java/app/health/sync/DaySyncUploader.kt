/*
 * Uploads syncDayList to the device-day endpoint, built from the members base URL plus the device
 * id, and then reports the sync finished.
 */
package app.health.sync

import com.proyecto.elcomplex.tgcustom.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FitSyncViewModel.requestSyncDataFit() {
    val url = context.getString(R.string.url_base_members)
    val endpoint =
        context.getString(R.string.endpoint_set_device_day_data, deviceIdPreferences.getDeviceId())
    val requestUrl = url + endpoint
    withContext(Dispatchers.IO) {
        syncDataFitRepository.setDeviceDataDays(
            requestUrl,
            syncDayList
        )
    }
    // This is reached only after the upload returns, because withContext suspends until its block
    // completes.
    syncHelper?.onSyncFinished()
}
