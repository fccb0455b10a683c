/*
 * Defines the app's named text styles. Each one is built by the private style helper from a size,
 * an AppFonts family, a colour resource and a weight that defaults to Normal. Because style reads
 * colorResource, every style must be called from composable code, and its colour follows the
 * current resources. Several names give identical styles: titleTextStyle,
 * titleWithSubtitleTextStyle, sectionTitleStyle and valueTextStyle are one, and
 * secondaryTextStyle, subtitleTextStyle and bodyTextStyle are another. Each is its own function,
 * so editing one leaves the others as they are.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.fonts.AppFonts
import com.proyecto.elcomplex.tgcustom.R

// The app's text styles, shared by the Compose components.

@Composable
private fun style(size: TextUnit, family: FontFamily, colorRes: Int, weight: FontWeight = FontWeight.Normal) =
    TextStyle(fontFamily = family, fontSize = size, fontWeight = weight, color = colorResource(colorRes))

@Composable
fun toolbarTitleStyle() = style(20.sp, AppFonts.mediumFont, R.color.text_gray_1, FontWeight.Medium)

@Composable
fun titleTextStyle() = style(16.sp, AppFonts.mediumFont, R.color.text_gray_1, FontWeight.Medium)

@Composable
fun titleWithSubtitleTextStyle() = style(16.sp, AppFonts.mediumFont, R.color.text_gray_1, FontWeight.Medium)

@Composable
fun dialogTitleStyle() = style(18.sp, AppFonts.mediumFont, R.color.text_gray_1, FontWeight.Medium)

/** The second line of a card (ProfessionalCard's "see the professionals"). */
@Composable
fun secondaryTextStyle() = style(14.sp, AppFonts.regularFont, R.color.text_gray_2)

@Composable
fun subtitleTextStyle() = style(14.sp, AppFonts.regularFont, R.color.text_gray_2)

/**
 * bodyStyle below returns this style, so a change here changes both; PollInfoList draws each
 * item's description with it.
 */
@Composable
fun bodyTextStyle() = style(14.sp, AppFonts.regularFont, R.color.text_gray_2)

@Composable
fun regularTextStyle() = style(14.sp, AppFonts.regularFont, R.color.text_gray_1)

@Composable
fun dialogBodyStyle() = style(15.sp, AppFonts.regularFont, R.color.text_gray_2)

@Composable
fun descriptionTextStyle() = style(14.sp, AppFonts.lightFont, R.color.text_gray_2)

@Composable
fun additionalMsgTextStyle() = style(13.sp, AppFonts.lightFont, R.color.text_gray_4)

@Composable
fun smallTextStyle() = style(12.sp, AppFonts.regularFont, R.color.text_gray_4)

/**
 * This uses the plain gray resource rather than a text_gray shade; PollInfoList draws each item's
 * title with it.
 */
@Composable
fun labelTextStyle() = style(12.sp, AppFonts.mediumFont, R.color.gray, FontWeight.Medium)

/**
 * Enabled and disabled labels differ only in colour, corporate_color here and
 * gray_edit_parameters_normal below, so switching between them keeps the text's size.
 */
@Composable
fun enabledLabelStyle() = style(14.sp, AppFonts.mediumFont, R.color.corporate_color, FontWeight.Medium)

@Composable
fun disabledLabelStyle() = style(14.sp, AppFonts.mediumFont, R.color.gray_edit_parameters_normal, FontWeight.Medium)

@Composable
fun buttonTextStyle() = style(15.sp, AppFonts.mediumFont, R.color.white, FontWeight.Medium)

@Composable
fun actionTextStyle() = style(14.sp, AppFonts.mediumFont, R.color.corporate_color, FontWeight.Medium)

@Composable
fun cardTextStyle() = style(14.sp, AppFonts.mediumFont, R.color.text_gray_1, FontWeight.Medium)

@Composable
fun itemTextStyle() = style(15.sp, AppFonts.regularFont, R.color.text_gray_1)

@Composable
fun detailTextStyle() = style(13.sp, AppFonts.regularFont, R.color.text_gray_4)

@Composable
fun valueTextStyle() = style(16.sp, AppFonts.mediumFont, R.color.text_gray_1, FontWeight.Medium)

/**
 * Bold, unlike the other corporate-coloured styles, which use Medium.
 */
@Composable
fun priceTextStyle() = style(16.sp, AppFonts.mediumFont, R.color.corporate_color, FontWeight.Bold)

@Composable
fun tabTextStyle() = style(14.sp, AppFonts.mediumFont, R.color.text_gray_2, FontWeight.Medium)

/**
 * The two count styles differ only in size, 28 sp here against 20 sp in longCountTextStyle.
 */
@Composable
fun shortCountTextStyle() = style(28.sp, AppFonts.mediumFont, R.color.text_gray_1, FontWeight.Bold)

@Composable
fun longCountTextStyle() = style(20.sp, AppFonts.mediumFont, R.color.text_gray_1, FontWeight.Bold)

@Composable
fun infoActionTextStyle() = style(13.sp, AppFonts.mediumFont, R.color.corporate_color, FontWeight.Medium)

@Composable
fun infoPercentageTextStyle() = style(13.sp, AppFonts.regularFont, R.color.text_gray_4)

@Composable
fun textFieldHintStyle() = style(14.sp, AppFonts.regularFont, R.color.text_gray_4)

@Composable
fun searchByLabelStyle() = style(12.sp, AppFonts.regularFont, R.color.gray)

/** Title above a section of a list (the timetable filter's groups and activities). */
@Composable
fun sectionTitleStyle() = style(16.sp, AppFonts.mediumFont, R.color.text_gray_1, FontWeight.Medium)

// SaveSessionSheetContent's names for the body text and the screen title.
@Composable
fun bodyStyle() = bodyTextStyle()

/**
 * The call is fully qualified because, inside this function, an unqualified titleStyle() resolves
 * to this same function and would recurse forever. The qualified one gives 24 sp medium text in
 * text_gray_1.
 */
@Composable
fun titleStyle() = app.viewmodels.titleStyle()
