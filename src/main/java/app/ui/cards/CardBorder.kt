package app.ui.cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import com.proyecto.elcomplex.tgcustom.R

/** A card's outline of [width] in the light grey of the app's separators. */
@Composable
fun cardBorder(width: Dp): BorderStroke = BorderStroke(width, colorResource(R.color.gray_tint_icon))
