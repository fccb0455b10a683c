package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.proyecto.elcomplex.tgcustom.R

/** Bold 14 sp body text (a reward's points on its detail). */
@Composable
fun boldTextStyle() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, color = colorResource(R.color.text_gray_1))

/** Medium 14 sp in the corporate colour (a reward's cost in points). */
@Composable
fun pointsTextStyle() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, color = colorResource(R.color.corporate_color))

/** Small 12 sp gray text (the units left of a reward). */
@Composable
fun unitsTextStyle() = TextStyle(fontSize = 12.sp, color = colorResource(R.color.text_gray_4))

/** Regular 14 sp text in the main text colour. */
@Composable
fun defaultTextStyle() = TextStyle(fontSize = 14.sp, color = colorResource(R.color.text_gray_1))
