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
import androidx.compose.ui.res.colorResource as colorOf
import com.proyecto.elcomplex.tgcustom.R

/**
 * Contenido del botón de filtro con un icono y un texto. Ambos usan [selectedColor] cuando
 * [isSpecialCategory] se cumple para [selectedGoal] y el gris claro de botón en caso contrario.
 */
@Composable
internal fun RowScope.SelectedFilterButtonContent(selectedGoal: Int?, selectedColor: Color) {
    // Icono del botón
    Icon(
        painter = painterResource(id = R.drawable.ic_filter),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = if (isSpecialCategory(selectedGoal)) {
            // The same condition is checked again for the text below, so icon and text always
            // share one color.
            selectedColor
        } else {
            // Any goal that is not a special category, including a null goal, falls back to the
            // light gray.
            colorOf(R.color.lightGrayButton)
        }
    )

    Spacer(Modifier.width(8.dp))

    // Texto del botón
    Text(
        text = stringResource(R.string.btn_txt_filter),
        color = if (isSpecialCategory(selectedGoal)) {
            selectedColor
        } else {
            colorOf(R.color.lightGrayButton)
        },
        style = buttonTextStyle()
    )
}
