package app.ui.support

import app.ui.support.a0_2
import app.ui.support.k_2
import androidx.fragment.app.u0_2

data class AndroidFontResolveInterceptor(
    val fontWeightAdjustment: Int,
) : FontResolveInterceptor {
    override fun mapFontStyle(fontStyle: Int): Int = fontStyle

    override fun mapFontSynthesis(synthesis: Int): Int = synthesis

    override fun interceptFontWeight(fontWeight: a0_2): a0_2 {
        // An adjustment of 0 or Int.MAX_VALUE leaves the weight as is. Otherwise, weight 400 with
        // adjustment 300 passes 700 to u0_2.D with bounds 1 and 1000.
        if (fontWeightAdjustment == 0 || fontWeightAdjustment == Int.MAX_VALUE) return fontWeight
        val newWeight = u0_2.D(fontWeight.v + fontWeightAdjustment, 1, 1000)
        return a0_2(newWeight)
    }
    override fun interceptFontStyle(fontStyle: k_2): k_2 = fontStyle
}
