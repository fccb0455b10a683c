package extensions

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** The string read as HTML (the centre names the selectors show may hold markup such as `&amp;` or `<b>`). */
fun String.toSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
