/*
 * Flattens every bucket's data sets into one list of data points. FitDataCalculator derives steps,
 * minutes, distance and lpm from that list, and the results are stored on the shared sync record.
 * Steps are then flagged ready and the all-loaded check runs; the error callback ends the sync
 * instead.
 */
package app.health.sync

import app.gym.DataSetCallback
import app.gym.FitDataCalculator
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.result.DataReadResponse
import kotlin.math.roundToInt

internal class StepsDataListener(private val stackData: FitSyncViewModel) : DataSetCallback {

    override fun onSuccess(data: DataReadResponse?) {
        // A null response leaves the record's previous values untouched but still marks steps
        // ready below.
        data?.let { dataType ->
            try {
                dataType.buckets.apply {
                    val dataSets = arrayListOf<DataSet>()
                    forEach { dataSets.addAll(it.dataSets) }

                    val dataPoints = arrayListOf<DataPoint>()
                    dataSets.forEach {
                        dataPoints.addAll(it.dataPoints)
                    }

                    stackData.currentSyncDataFit.apply {
                        steps = FitDataCalculator.getSteps(dataPoints)
                        minutes = FitDataCalculator.getMinutes(dataPoints)
                        distance = FitDataCalculator.getDistance(dataPoints)
                        // roundToInt rounds half up, so 72.5 becomes 73.
                        lpm = FitDataCalculator.getLpm(dataPoints).roundToInt()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        stackData.stepsReady.set(true)
        stackData.checkAllDataLoaded()
    }

    override fun onError(e: Exception?) {
        e?.printStackTrace()
        stackData.syncHelper?.onSyncFinished()
    }
}
