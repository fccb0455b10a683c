/*
 * Sums the minutes of every session whose activity name contains "sleep" into timeSleep on the
 * shared record, then marks sessions ready and runs the all-loaded check. An error ends the sync
 * instead.
 */
package app.health.sync

import app.gym.SessionReadCallback
import com.google.android.gms.fitness.result.SessionReadResponse
import java.util.concurrent.TimeUnit

internal class SleepDataListener(private val stackData: FitSyncViewModel) :
    SessionReadCallback {
    override fun onSuccess(data: SessionReadResponse?) {
        // Each session's milliseconds are divided by 1000 and then by 60 with Long division before
        // summing, so a 90.5-minute session counts as 90. A null response gives 0.
        stackData.currentSyncDataFit.timeSleep =
            data?.sessions?.map { it to it.activity }
                ?.filter { (_, activityName) -> activityName.contains("sleep") }
                ?.map { (session, _) ->
                    (session.getEndTime(TimeUnit.MILLISECONDS) -
                            session.getStartTime(TimeUnit.MILLISECONDS)) / 1000 / 60
                }?.sum()?.toInt() ?: 0
        stackData.sessionsReady.set(true)
        stackData.checkAllDataLoaded()
    }

    override fun onError(e: Exception?) {
        e?.printStackTrace()
        stackData.syncHelper?.onSyncFinished()
    }

}
