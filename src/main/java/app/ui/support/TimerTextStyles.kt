package app.ui.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.fonts.AppFonts
import com.proyecto.elcomplex.tgcustom.R

// Text style of the time control's circular timer (missing from the sources; written from its
// caller, exercise.CircularTimer).

/** The running time in the middle of the ring. */
@Composable
fun timerTextStyle() = TextStyle(fontFamily = AppFonts.mediumFont, fontSize = 48.sp, fontWeight = FontWeight.Medium, color = colorResource(R.color.text_gray_1))
