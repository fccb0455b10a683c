/*
 * Asks the server for the device's last sync dates, turns them into a stack of days to read, and
 * hands over to syncNextDay. A complete sync date yields the days after it. A partial last sync
 * date yields that day onward, and no dates yield today and yesterday. A date failing DateUtils
 * validation falls back to lastSevenDays. The loops push days in ascending order, so the latest
 * day ends on top.
 */
package app.health.sync

import app.ui.support.DateUtils
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Stack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fills currentStack with the days still to upload, then starts syncing them; a failed request ends
 * the sync instead.
 */
internal suspend fun FitSyncViewModel.lastSyncDataFit() {
    val url = context.getString(R.string.url_base_members)
    val endpoint = context.getString(
        R.string.endpoint_get_data_last_sync,
        deviceIdPreferences.getDeviceId()
    )
    val requestUrl = url + endpoint
    val lastSyncDateResult = withContext(Dispatchers.IO) {
        syncDataFitRepository.getLastSyncDate(requestUrl)
    }

    if (lastSyncDateResult is Result.Success) {
        val lastSyncDate = lastSyncDateResult.data
        try {
            when {
                // completeSyncDate takes precedence, and lastSyncDate is read only when
                // completeSyncDate is null or empty.
                lastSyncDate.completeSyncDate.isNullOrEmpty() -> {
                    if (lastSyncDate.lastSyncDate.isNullOrEmpty()) {
                        // This builds a fresh stack with today pushed first, leaving yesterday on
                        // top.
                        currentStack = Stack()
                        currentStack.push(Calendar.getInstance().time)
                        currentStack.push(
                            Calendar.getInstance()
                                .apply { add(Calendar.DAY_OF_MONTH, -1) }.time
                        )
                    } else {
                        if (DateUtils.isValidDate(lastSyncDate.lastSyncDate!!)) {
                            val date = SimpleDateFormat(
                                "yyyy-MM-dd",
                                Locale.getDefault()
                            ).parse(lastSyncDate.lastSyncDate!!)
                            if (date != null) {
                                // The loop starts at the last sync date itself, so that day is
                                // read again. Example: a date three days back pushes that day, the
                                // next two days and today, four entries in all.
                                var calendar = Calendar.getInstance().apply { time = date }
                                currentStack = Stack()
                                // The do-while pushes at least one day, even when the parsed date
                                // is later than now.
                                do {
                                    currentStack.push(calendar.time)
                                    calendar = calendar.apply {
                                        add(Calendar.DAY_OF_MONTH, 1)
                                    }
                                } while (!calendar.after(Calendar.getInstance()))
                            }
                        } else {
                            currentStack = FitSyncViewModel.lastSevenDays()
                        }
                    }
                }
                else -> {
                    if (DateUtils.isValidDate(lastSyncDate.completeSyncDate!!)) {
                        val date = SimpleDateFormat(
                            "yyyy-MM-dd",
                            Locale.getDefault()
                        ).parse(lastSyncDate.completeSyncDate!!)
                        // parse returns null only on failure; then currentStack is left as it was
                        // before this call.
                        if (date != null) {
                            var calendar = Calendar.getInstance().apply { time = date }
                            // Skipping completeSyncDate
                            calendar = calendar.apply { add(Calendar.DAY_OF_MONTH, 1) }
                            // Example: a sync completed yesterday gives only today. A sync
                            // completed today starts at tomorrow, which the do-while still pushes
                            // once.
                            currentStack = Stack()
                            do {
                                currentStack.push(calendar.time)
                                calendar = calendar.apply { add(Calendar.DAY_OF_MONTH, 1) }
                            } while (!calendar.after(Calendar.getInstance()))
                        }
                    }
                    else {
                        currentStack = FitSyncViewModel.lastSevenDays()
                    }
                }
            }
            // This runs with whatever stack the branches left. An exception thrown above skips it
            // and only prints the trace.
            syncNextDay()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else if (lastSyncDateResult is Result.Failure) {
        syncHelper?.onSyncFinished()
    }
}
