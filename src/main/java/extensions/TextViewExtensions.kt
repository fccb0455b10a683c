package extensions

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * Shows the text [textRes] in [textView] as a link to [url] in [color] (the whole text opens the page); with no url
 * the text is shown plain.
 */
fun textWithLink(textView: TextView, @StringRes textRes: Int, url: String?, color: Int) {
    val text = SpannableString(textView.context.getString(textRes))
    if (!url.isNullOrEmpty()) {
        text.setSpan(URLSpan(url), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
    textView.text = text
}
