/*
 * Gathers sessions, calories and steps for each date on a stack, one date at a time, and then
 * uploads every non-empty day in one repository call. syncNextDay pops a date, resets the three
 * ready flags and starts three GymHelper requests. checkAllDataLoaded does nothing until all three
 * flags are true; it then stores the day and either moves to the next date or uploads. The stack,
 * day list, requestDate and currentSyncDataFit are shared across these calls, so currentStack must
 * hold a date before the first syncNextDay.
 */
package app.health.sync

import android.content.Context
import androidx.lifecycle.ViewModel
import app.gym.GymHelper
import app.prefs.DeviceIdPreferences
import app.repository.healthsync.SyncDataFitRepository
import com.zalnerix.common.entities.api.SyncDayDataFit
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Stack
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class FitSyncViewModel(
    val context: Context,
    val deviceIdPreferences: DeviceIdPreferences,
    val syncDataFitRepository: SyncDataFitRepository
) : ViewModel() {

    lateinit var requestDate: Date
    lateinit var currentSyncDataFit: SyncDayDataFit
    var syncHelper: SyncServiceCallbacks? = null

    var currentStack: Stack<Date> = Stack()
    val syncDayList: ArrayList<SyncDayDataFit> = arrayListOf()

    val sessionsReady = AtomicBoolean(false)
    val caloriesReady = AtomicBoolean(false)
    val stepsReady = AtomicBoolean(false)

    // Runs once all three sources have reported for requestDate: stores the day,
    // then either requests the next day or uploads every collected day.
    fun checkAllDataLoaded() {
        if (sessionsReady.get() && caloriesReady.get() && stepsReady.get()) {

            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            currentSyncDataFit.day = simpleDateFormat.format(requestDate) ?: ""
            currentSyncDataFit.deviceId = deviceIdPreferences.getDeviceId()

            // Days where isEmpty() is true are dropped, so the upload list can hold fewer days
            // than were popped.
            if (!currentSyncDataFit.isEmpty()) {
                syncDayList.add(currentSyncDataFit)
            }

            // Each completed day pulls the next date until the stack is empty, and only then is
            // the whole list sent in one call, which the caller (the sync service's work) waits for.
            if (!currentStack.empty()) {
                syncNextDay()
            } else {
                // runBlocking blocks the calling thread until the upload and any device
                // registration launched inside it have both finished.
                runBlocking {
                    flow {
                        val dataFit =
                            syncDataFitRepository.syncDayDataFit(syncDayList)
                        emit(dataFit)
                    }.catch { throwable ->
                        syncHelper?.saveIsSync(false)
                        currentStack.clear()
                    }.collect { data ->
                        data?.let { dataFit ->
                            if (dataFit.errorCode == -1) {
                                launch {
                                    flow {
                                        val registry =
                                            syncDataFitRepository.registerDeviceId()
                                        emit(registry)
                                    }.catch {}
                                        .collect {}
                                }
                                fitSyncFail()
                            }
                        } ?: fitSyncFail()
                    }
                }
            }
        }
    }

    /**
     * Does nothing if syncHelper is null. It is reached only after the stack is drained, so
     * requestDate is the last day popped, for example today when the stack came from
     * lastSevenDays().
     */
    private fun fitSyncFail() {
        syncHelper?.apply {
            saveIsSync(false)
            currentStack.clear()
            saveSyncFailDay(requestDate.time)
            saveSyncFailDayCount()
        }
    }

    fun syncNextDay() {
        // Stack.pop throws EmptyStackException when the stack is empty.
        requestDate = currentStack.pop()
        currentSyncDataFit = SyncDayDataFit()
        sessionsReady.set(false)
        caloriesReady.set(false)
        stepsReady.set(false)
        GymHelper.getSessionsData(context, requestDate, SleepDataListener(this@FitSyncViewModel))
        GymHelper.getCaloriesData(context, requestDate, CaloriesDataListener(this@FitSyncViewModel))
        GymHelper.getStepsData(context, requestDate, StepsDataListener(this@FitSyncViewModel))
    }

    companion object {

        /**
         * Today is pushed first and six days ago last, each at the current time of day, so pops
         * run oldest to newest: D-6 comes out first and today comes out last.
         */
        fun lastSevenDays(): Stack<Date> {

            val dateStack = Stack<Date>()

            val calendar = Calendar.getInstance()

            for (i in 0..6) {
                dateStack.push(calendar.time)
                calendar.add(Calendar.DATE, -1)
            }

            return dateStack
        }
    }
}
