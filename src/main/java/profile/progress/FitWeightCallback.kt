/*
 * Reads the most recent weight from a Google Fit session response and writes it, rounded to a
 * whole number, into ProfileProgressViewModel.fitData.
 */
package profile.progress

import app.gym.FitHelper
import app.gym.FitWeightListener
import com.google.android.gms.fitness.result.SessionReadResponse
import com.zalnerix.common.entities.uimodel.profile.AppFitData
import kotlin.math.roundToInt

class FitWeightCallback(private val viewModel: ProfileProgressViewModel) :
    FitWeightListener {

    override fun onSuccess(response: SessionReadResponse?) {
        try {
            // A null response gives 0.0, so the weight becomes 0 rather than staying unset.
            val weight: Double = if (response != null) FitHelper.Reader.getLastWeight(response) else 0.0
            // The rounded weight joins the activity data FitDataCallback set before (if any).
            val fitData = (viewModel.fitData ?: AppFitData()).apply { this.weight = weight.roundToInt() }
            viewModel.fitData = fitData
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(e: Exception?) {
        e?.printStackTrace()
    }

}
