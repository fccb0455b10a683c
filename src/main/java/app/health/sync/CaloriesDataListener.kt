/*
 * Stores the rounded calorie total from a session read on the shared sync record, marks calories
 * ready and runs the all-loaded check; a read error ends the whole sync.
 */
package app.health.sync

import app.gym.CaloriesReadCallback
import app.gym.FitDataCalculator
import com.google.android.gms.fitness.result.SessionReadResponse

internal class CaloriesDataListener(private val stackData: FitSyncViewModel) :
    CaloriesReadCallback {
    override fun onError(e: Exception?) {
        e?.printStackTrace()
        stackData.syncHelper?.onSyncFinished()
    }

    override fun onSuccess(data: SessionReadResponse?) {
        try {
            val calories = if (data != null) FitDataCalculator.getCalories(data) else 0.0
            stackData.currentSyncDataFit.calories = Math.rint(calories)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This is set even after a caught exception, so the all-loaded check is never left waiting
        // on calories.
        stackData.caloriesReady.set(true)
        stackData.checkAllDataLoaded()
    }
}
