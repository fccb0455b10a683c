/*
 * Compose disposal result that unregisters the color-change receiver from the given context when
 * the effect leaves; any exception from unregistering is logged instead of thrown.
 */
package app.home

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import app.ui.support.log
import com.zalnerix.home.ColorChangeReceiver

class ReceiverDisposable(
    private val context: Context,
    private val receiver: ColorChangeReceiver?
) : DisposableEffectResult {

    override fun dispose() {
        try {
            context.unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.log(null)
        }
    }
}
