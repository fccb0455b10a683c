package melrotec

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * MelroTec taking its values from an [Iterable] range.
 * @param modifier The modifier to be applied to the MelroTec
 * @param formatter lambda to format the values being shown on the UI.
 * @param value value to be displayed on the UI picker.
 * @param onValueChange Callback to be invoked when a new value is selected.
 * @param color color passed on to the list based picker.
 * @param range to be used for the MelroTec values.
 * @param textStyle style of the shown values.
 */
@Composable
fun MelroTec(
    modifier: Modifier = Modifier,
    formatter: (Int) -> String = { it.toString() },
    value: Int,
    onValueChange: (Int) -> Unit,
    color: Color = LocalContentColor.current,
    range: Iterable<Int>,
    textStyle: TextStyle = LocalTextStyle.current
) {
    // Copies the range into a List and hands it to the List-based overload. A large range is fully
    // materialised on every recomposition.
    MelroTec(modifier, formatter, value, onValueChange, color, range.toList(), textStyle)
}
