/*
 * Draws the content of a filter button inside a row. It shows a 24 dp filter icon, an 8 dp gap and
 * the filter label, and tints the icon and the text with the same color so they always match.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.buttonTextStyle
import com.proyecto.elcomplex.tgcustom.R

/**
 * Contenido del botón de filtro: un icono y el texto del filtro, ambos con el color [color].
 */
@Composable
fun RowScope.FilterButtonContent(
    color: Color
) {
    // The icon has no content description, so accessibility services rely on the label next to it.
    Icon(
        painter = painterResource(id = R.drawable.ic_filter),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = color
    )
    Spacer(Modifier.width(8.dp))
    Text(
        text = stringResource(R.string.btn_txt_filter),
        color = color,
        style = buttonTextStyle()
    )
}
