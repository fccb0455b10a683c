package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.fonts.AppFonts
import com.proyecto.elcomplex.tgcustom.R

// Text styles of the weighing history rows (app/health/weightgraph), in the manner of app.ui.theme.

/** A history row's date. */
@Composable
fun dateTextStyle() = TextStyle(fontFamily = AppFonts.mediumFont, fontSize = 14.sp, fontWeight = FontWeight.Medium, color = colorResource(R.color.text_gray_1))

/** A history row's hour and other small labels. */
@Composable
fun labelTextStyle() = app.ui.theme.labelTextStyle()

/** A history row's measured value. */
@Composable
fun historyValueTextStyle() = TextStyle(fontFamily = AppFonts.mediumFont, fontSize = 16.sp, fontWeight = FontWeight.Medium, color = colorResource(R.color.text_gray_1))

/** A body-metric card's status value (app/health/weightgraph MetricSummary); its colour is the caller's. */
@Composable
fun metricValueTextStyle() = TextStyle(fontFamily = AppFonts.mediumFont, fontSize = 16.sp, fontWeight = FontWeight.Medium)
