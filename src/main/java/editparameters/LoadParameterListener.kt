/*
 * Stores a percentage chosen in the picker as the series load, rewrites the row's text from the
 * stored value and reports the change through the row's listener.
 */
package editparameters

import android.content.Context
import app.training.PercentSelectListener
import binding.EditParameterBaseBinding

internal class LoadParameterListener(
    private val item: EditSerieItem,
    private val context: Context,
    private val editSerieBindingView: EditParameterBaseBinding
) : PercentSelectListener {

    override fun onPercentSelected(percent: Int) {
        editSerieBindingView.editText.apply {

            with(item) {
                serie.load = percent.toDouble()
                setText(getValueText(EditParameter.LOAD, this@LoadParameterListener.context))
                notifyListener()
            }
        }
    }

}
