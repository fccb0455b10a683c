/*
 * On dispose, resets the stored showing-workout-type preference to -1 and unregisters the
 * broadcast receiver.
 */
package app.workout.ui2

import android.content.BroadcastReceiver
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import support.logError
import app.workout.coroutines.BookingWorkoutViewModel

class ReceiverDisposableHandle(private val viewModel: BookingWorkoutViewModel, private val context: Context, private val receiver: BroadcastReceiver) : DisposableEffectResult {
    override fun dispose() {
        try {
            val storage = viewModel.bookingWorkoutSaveableManager.storage
            // apply() updates memory at once and writes to disk in the background; if this step
            // throws, the unregister below is skipped.
            storage.preferences.edit().putInt(storage.showingWorkoutTypeKey, -1).apply()
            context.unregisterReceiver(receiver)
        } catch (e: Exception) {
            // Errors, such as unregistering a receiver that is not registered, are logged rather
            // than thrown.
            e.logError(null)
        }
    }
}
