package app.ui.support

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily

data class AndroidFontResolveInterceptor(
    val fontWeightAdjustment: Int,
) : FontResolveInterceptor {
    override fun mapFontStyle(fontStyle: Int): Int = fontStyle

    override fun mapFontSynthesis(synthesis: Int): Int = synthesis

    override fun interceptFontWeight(fontWeight: FontWeight): FontWeight {
        // An adjustment of 0 or Int.MAX_VALUE leaves the weight as is. Otherwise, weight 400 with
        // adjustment 300 gives 700, kept within 1 and 1000.
        if (fontWeightAdjustment == 0 || fontWeightAdjustment == Int.MAX_VALUE) return fontWeight
        val newWeight = (fontWeight.weight + fontWeightAdjustment).coerceIn(1, 1000)
        return FontWeight(newWeight)
    }
    override fun interceptFontStyle(fontStyle: FontFamily): FontFamily = fontStyle
}
