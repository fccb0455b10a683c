package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.fonts.AppFonts
import com.proyecto.elcomplex.tgcustom.R

// Text styles of a weighing's classic detail (app/weight/ui WeightScreenContent).

/** The weighing's weight, large, at the top of the detail. */
@Composable
fun weightValueTextStyle() = TextStyle(fontFamily = AppFonts.mediumFont, fontSize = 32.sp, fontWeight = FontWeight.Medium, color = colorResource(R.color.text_gray_1))

/** The message under the weight. */
@Composable
fun weightMessageTextStyle() = TextStyle(fontFamily = AppFonts.regularFont, fontSize = 14.sp, color = colorResource(R.color.text_gray_2))
