package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.fonts.AppFonts

// Text style of the room map's places (booking/map), in the manner of app.ui.theme.

/** A place's label under its circle; its colour is the caller's (free or disabled). */
@Composable
fun placeTextStyle() = TextStyle(fontFamily = AppFonts.regularFont, fontSize = 12.sp)
