package utils

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * The linked part of a terms text (DateFormatter.setTermsLink): a tap opens [link] in the browser;
 * the part is drawn underlined in [color].
 */
class TermsClickableSpan(private val view: TextView, private val link: String, private val color: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        if (link.isEmpty()) return
        runCatching { view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
    }
}
