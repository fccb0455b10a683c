package app.ui.theme

import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.fonts.AppFonts

// The app's extra styles read from MaterialTheme.typography.

/** Caption, medium size, bold, in the theme's primary colour. */
val Typography.captionMediumBoldHighlight: TextStyle
    @Composable @ReadOnlyComposable get() =
        caption.copy(fontFamily = AppFonts.mediumFont, fontSize = 16.sp, fontWeight = FontWeight.Bold, color = androidx.compose.material.MaterialTheme.colors.primary)

/** Caption, medium size, bold. */
val Typography.captionMediumBold: TextStyle
    @Composable @ReadOnlyComposable get() =
        caption.copy(fontFamily = AppFonts.mediumFont, fontSize = 16.sp, fontWeight = FontWeight.Bold)

/** Small light text. */
val Typography.smallLight: TextStyle
    get() = caption.copy(fontFamily = AppFonts.lightFont, fontSize = 12.sp)

/** Title of a section of a list (a category's name). */
@Composable
fun sectionTitleTextStyle() = titleTextStyle().copy(fontSize = 18.sp)

/** Title on a card. */
@Composable
fun cardTitleStyle() = titleTextStyle()

/** A message shown in place of content (nothing to show yet). */
@Composable
fun messageTextStyle() = bodyTextStyle()
