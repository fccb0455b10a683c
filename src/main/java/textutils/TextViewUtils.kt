package textutils

import android.widget.TextView
import app.ui.support.DateFormatter

/**
 * Text helpers of the View screens (ui.callbacks.CallbackDispatcher 24, the terms message).
 */
object TextViewUtils {

    /**
     * Shows [textRes] on [view]; when [linkEnabled] its "terms_conditions" part opens [link], tinted
     * with the view's own text colour.
     */
    @JvmStatic
    fun setFormattedText(view: TextView, textRes: Int, link: String?, linkEnabled: Boolean) {
        if (linkEnabled && link != null) {
            DateFormatter.setTermsLink(view, textRes, link, view.currentTextColor)
        } else {
            view.setText(textRes)
        }
    }
}
