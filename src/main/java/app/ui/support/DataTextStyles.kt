package app.ui.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.fonts.AppFonts
import com.proyecto.elcomplex.tgcustom.R

// Text styles of a measure card (app/health/weightgraph DataSelector).

/** A measure card's label and value. */
@Composable
fun contentColor() = TextStyle(fontFamily = AppFonts.mediumFont, fontSize = 14.sp, fontWeight = FontWeight.Medium, color = colorResource(R.color.text_gray_1))

/** A measure card's hint, shown when the card is opened. */
@Composable
fun textColor() = TextStyle(fontFamily = AppFonts.regularFont, fontSize = 13.sp, color = colorResource(R.color.text_gray_2))
