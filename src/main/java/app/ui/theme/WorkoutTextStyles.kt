package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.fonts.AppFonts
import com.proyecto.elcomplex.tgcustom.R

// Text styles of the workout widgets, next to the app's own in TextStyles.kt.

/** Column headers of the series tables. */
@Composable
fun headerTextStyle() = TextStyle(fontFamily = AppFonts.mediumFont, fontSize = 13.sp, fontWeight = FontWeight.Medium, color = colorResource(R.color.text_gray_1))

/** The numbers and unit headers of the duration picker. */
@Composable
fun pickerTextStyle() = TextStyle(fontFamily = AppFonts.regularFont, fontSize = 18.sp, color = colorResource(R.color.text_gray_1))

/** The preset buttons under the duration picker. */
@Composable
fun presetButtonTextStyle() = TextStyle(fontFamily = AppFonts.mediumFont, fontSize = 14.sp, fontWeight = FontWeight.Medium, color = colorResource(R.color.white))


/** A form section's value. */
@Composable
fun sectionValueStyle() = TextStyle(fontFamily = AppFonts.regularFont, fontSize = 14.sp, color = colorResource(R.color.text_gray_2))

/** A field's error message. */
@Composable
fun errorTextStyle() = TextStyle(fontFamily = AppFonts.regularFont, fontSize = 12.sp, color = colorResource(R.color.text_red))

/** The explanation under the reorder list's header. */
@Composable
fun bookingStyle() = TextStyle(fontFamily = AppFonts.regularFont, fontSize = 15.sp, color = colorResource(R.color.text_gray_2))
