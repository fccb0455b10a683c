package app.ui.support

import app.ui.support.a0_2
import app.ui.support.k_2

/**
 * Each method maps one font attribute to the value used in its place.
 */
interface FontResolveInterceptor {
    fun mapFontStyle(fontStyle: Int): Int

    fun mapFontSynthesis(synthesis: Int): Int

    fun interceptFontWeight(fontWeight: a0_2): a0_2

    fun interceptFontStyle(fontStyle: k_2): k_2
}
