/*
 * Declares four hooks, each taking one font attribute (style, synthesis, weight or family) and
 * returning the value to use instead.
 */
package app.ui.support

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily

interface FontResolveInterceptor {
    fun mapFontStyle(fontStyle: Int): Int

    fun mapFontSynthesis(synthesis: Int): Int

    fun interceptFontWeight(fontWeight: FontWeight): FontWeight

    fun interceptFontStyle(fontStyle: FontFamily): FontFamily
}
