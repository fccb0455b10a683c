package app.health.weight

import android.os.CountDownTimer
import app.options.SyncPhase

// 35 seconds in milliseconds
private const val MEASURE_TIMEOUT_MILLIS: Long = 35_000
/**
 * Total 35 s; the ticks are ignored and only onFinish acts.
 */
private const val MEASURE_TIMEOUT_INTERVAL_MILLIS: Long = 1_000 // Tick every 1 second

/**
 * A CountDownTimer used to automatically stop the bascule measurement
 * if it takes too long, ensuring the process does not run indefinitely.
 */
internal class MeasureTimeoutTimer(
    private val viewModel: BasculeMeasureViewModel
) : CountDownTimer(MEASURE_TIMEOUT_MILLIS, MEASURE_TIMEOUT_INTERVAL_MILLIS) {

    override fun onTick(millisUntilFinished: Long) {
        // No action needed on tick for this specific use case
    }

    /**
     * Ends the measurement the same way a disconnect does: the manager is released and observers
     * get FINISH with no data.
     */
    override fun onFinish() {
        // Stop the measurement process if timeout is reached
        viewModel.stopMeasurement()
        viewModel.measureState.value = Pair(SyncPhase.FINISH, null)
    }
}
