/*
 * Turns a time picked as hours, minutes and seconds into whole seconds, stores it on the row's
 * series and rewrites the row's text from the stored value. Execution time and duration both write
 * the series duration, rest time writes the rest, and any other row type is left unchanged.
 */
package editparameters

import android.content.Context
import app.dialogs.OnTimeChangedListener
import binding.EditParameterBaseBinding

internal class DurationParameterListener(
    private val item: EditSerieItem,
    private val context: Context,
    private val editSerieBindingView: EditParameterBaseBinding
) : OnTimeChangedListener {
    override fun onTimeSelected(hour: Int, minute: Int, seconds: Int) {
        with(editSerieBindingView) {
            editText.apply {
                item.apply {
                    when (type) {
                        EditParameter.EXECUTION_TIME -> {
                            // For example, 1 h 2 min 5 s gives 3600 + 120 + 5 = 3725 seconds.
                            serie.duration = hour * 3600 + minute * 60 + seconds
                            setText(getValueText(type, this@DurationParameterListener.context))
                        }

                        EditParameter.REST_TIME -> {
                            serie.rest = hour * 3600 + minute * 60 + seconds
                            setText(getValueText(type, this@DurationParameterListener.context))
                        }

                        EditParameter.DURATION -> {
                            serie.duration = hour * 3600 + minute * 60 + seconds
                            setText(getValueText(type, this@DurationParameterListener.context))
                        }

                        else -> Unit
                    }
                }
            }
        }
        // This sits outside the when, so the listener is told even when no field changed.
        item.notifyListener()
    }
}
