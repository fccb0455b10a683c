/*
 * Declares how a platform Typeface is built from a generic font family, a weight and a style
 * integer, or from weight and style alone.
 */
package app.ui.support

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import android.graphics.Typeface

interface TypefaceResolver {
    fun createTypeface(
        fontFamily: GenericFontFamily,
        fontWeight: FontWeight,
        fontStyle: Int,
    ): Typeface

    fun createDefaultTypeface(
        fontWeight: FontWeight,
        fontStyle: Int,
    ): Typeface
}
