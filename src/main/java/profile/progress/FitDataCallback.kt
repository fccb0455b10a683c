/*
 * Turns a Google Fit activity read into the progress screen's AppFitData. The data sets of every
 * bucket are flattened into one list of data points, and FitHelper.Reader derives steps, active
 * time, distance and heart rate from that list. The result is stored in
 * ProfileProgressViewModel.fitData, and FitWeightCallback adds the weight to whatever object is
 * held there.
 */
package profile.progress

import app.gym.FitDataListener
import app.gym.FitHelper
import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.result.DataReadResponse
import com.zalnerix.common.entities.uimodel.profile.AppFitData
import numbers.NumberFormatter
import java.util.ArrayList

class FitDataCallback(private val viewModel: ProfileProgressViewModel) :
    FitDataListener {

    override fun onSuccess(response: DataReadResponse?) {
        // A null response leaves fitData untouched.
        if (response == null) return
        try {
            // A fresh object is assigned at the end, which replaces any earlier fitData, including
            // a weight already set on it.
            val fitData = AppFitData()
            val dataBuckets: List<Bucket> = response.buckets
            val dataSets: MutableList<DataSet> = ArrayList()
            for (bucket in dataBuckets) {
                dataSets.addAll(bucket.dataSets)
            }
            val dataPoints: MutableList<DataPoint> = ArrayList()
            for (dataSet in dataSets) {
                dataPoints.addAll(dataSet.dataPoints)
            }

            fitData.steps = FitHelper.Reader.getSteps(dataPoints)
            fitData.activeTime = FitHelper.Reader.getActivityTime(dataPoints)

            var distance: Double = FitHelper.Reader.getDistance(dataPoints)
            // Units other than centimetres mean imperial: the distance is shown in miles
            val inImperial = viewModel.settingsRepository.getRegionalSettings().centimetersText != "cm"
            val text: String = if (inImperial) {
                // Multiplying by 0.621371 converts kilometres to miles, so a distance of 10
                // becomes 6.21371 before it goes through NumberFormatter.round with 2.
                distance *= 0.621371
                String.format(
                    "%s %s", NumberFormatter.round(distance, 2),
                    viewModel.settingsRepository.getRegionalSettings().kilometersText
                )
            } else {
                String.format(
                    "%s %s", NumberFormatter.round(distance, 2),
                    viewModel.settingsRepository.getRegionalSettings().kilometersText
                )
            }

            fitData.distanceTraveled = text
            fitData.heartRate = NumberFormatter.formatDecimals(0, FitHelper.Reader.getHeartRate(dataPoints).toFloat())
            viewModel.fitData = fitData
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(e: Exception?) {
    }

}
