package melrotec

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import f0.c0_2
import f0.l8_2
import ui.modifier.h_2
import v1.x_2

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
    modifier: h_2 = h_2,
    formatter: (Int) -> String = { it.toString() },
    value: Int,
    onValueChange: (Int) -> Unit,
    color: Long = currentComposer.v(c0_2.a_5).g(),
    range: Iterable<Int>,
    textStyle: x_2 = currentComposer.v(l8_2.a_5)
) {
    // Copies the range into a List and hands it to the List-based overload. A large range is fully
    // materialised on every recomposition.
    MelroTec(modifier, formatter, value, onValueChange, color, range.toList(), textStyle)
}
