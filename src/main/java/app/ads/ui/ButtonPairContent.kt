/*
 * Emits two text buttons straight into the caller's layout, the first in the default action style
 * and the second tinted with textColor.
 */
package app.ads.ui

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun ButtonPairContent(
    onFirstClick: () -> Unit,
    flags: Int,
    onSecondClick: () -> Unit,
    firstText: String,
    secondText: String,
    textColor: Color
) {
    TextButton(onClick = onFirstClick) {
        TextButtonContent(firstText, flags)
    }
    // Only this second label takes textColor.
    TextButton(onClick = onSecondClick) {
        TextButtonStyled(secondText, textColor, flags)
    }
}
