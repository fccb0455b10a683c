package app.ui.support

import app.ui.support.a0_2
import app.ui.support.b0_2
import android.graphics.Typeface

/**
 * Builds a Typeface from weight and style, with or without a font family.
 */
interface TypefaceResolver {
    fun createTypeface(
        fontFamily: b0_2,
        fontWeight: a0_2,
        fontStyle: Int,
    ): Typeface

    fun createDefaultTypeface(
        fontWeight: a0_2,
        fontStyle: Int,
    ): Typeface
}
