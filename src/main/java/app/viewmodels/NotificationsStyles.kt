/*
 * Holds the notification history's text styles and a material3 text button with a leading icon.
 * Each style that reads colorResource must be called from composable code. labelStyle sets no
 * colour, so its text takes whatever colour the Text call or its surroundings give. titleStyle is
 * also what app.ui.theme.titleStyle returns, so changing it changes both names.
 */
package app.viewmodels

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.fonts.AppFonts
import com.proyecto.elcomplex.tgcustom.R

/** A screen's title (the notification history's). */
@Composable
fun titleStyle() = TextStyle(fontSize = 24.sp, fontFamily = AppFonts.mediumFont, fontWeight = FontWeight.Medium, color = colorResource(R.color.text_gray_1))

/** The text shown when a list is empty. */
@Composable
fun emptyStyle() = TextStyle(fontSize = 14.sp, fontFamily = AppFonts.regularFont, color = colorResource(R.color.text_gray_2))

/** A date label over a list's rows. */
@Composable
fun labelStyle() = TextStyle(fontSize = 13.sp, fontFamily = AppFonts.mediumFont, fontWeight = FontWeight.Medium)

/** A text button with an icon before its text, both in [color]. */
@Composable
fun IconTextButton(text: String, icon: Painter, color: Color, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // TextButton supplies the click handling and padding, and the Row keeps the icon and the text
    // centred on one line.
    TextButton(onClick = onClick, modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The 20 dp icon is tinted with color instead of its own colours and has no content
            // description, so screen readers read only the text.
            Icon(painter = icon, contentDescription = null, tint = color, modifier = Modifier.size(20.dp))
            // The 8 dp start padding sets the gap after the icon; color is given directly, so the
            // text ignores the button's own content colour.
            Text(text = text, color = color, modifier = Modifier.padding(start = 8.dp))
        }
    }
}
