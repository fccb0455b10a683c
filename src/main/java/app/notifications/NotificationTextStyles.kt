package app.notifications

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.fonts.AppFonts
import com.proyecto.elcomplex.tgcustom.R

/** The text of a notification in the history. */
@Composable
fun styleTextLabelRegular() = TextStyle(fontSize = 14.sp, fontFamily = AppFonts.regularFont, color = colorResource(R.color.text_gray_1))

/** The "read" label under a notification. */
@Composable
fun styleTextReadLabel() = TextStyle(fontSize = 12.sp, fontFamily = AppFonts.mediumFont, fontWeight = FontWeight.Medium)

/** The caption under the show-more button. */
@Composable
fun captionTextStyle() = TextStyle(fontSize = 12.sp, fontFamily = AppFonts.regularFont, color = colorResource(R.color.text_gray_4))
