/*
 * Shows a title, a subtitle and a tinted image from an XML layout inside Compose. The layout is
 * inflated through `ItemHeaderDoubleTextInflater`, and the update block applies the fields of
 * `HeaderDoubleTextConfig` to the views on each recomposition. `color` and `textColor` are colour
 * resource ids, resolved through the subtitle view's context.
 */
package app.ui.components

import android.content.res.ColorStateList
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.ContextCompat

@Composable
fun HeaderDoubleText(headerDobleTextConfig: HeaderDoubleTextConfig) {
    AndroidViewBinding(ItemHeaderDoubleTextInflater) {
        titleText.text = headerDobleTextConfig.title
        subtitleText.text = headerDobleTextConfig.subtitle
        // `ColorStateList.valueOf` gives one colour for every state, so the image keeps the same
        // tint when pressed or disabled.
        ColorStateList.valueOf(ContextCompat.getColor(subtitleText.context, headerDobleTextConfig.color)).apply {
            image.imageTintList = this
        }
        // Both texts take the same `textColor`; only the image uses `color`.
        titleText.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    subtitleText.context,
                    headerDobleTextConfig.textColor
                )
            )
        )
        subtitleText.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    subtitleText.context,
                    headerDobleTextConfig.textColor
                )
            )
        )
    }
}
