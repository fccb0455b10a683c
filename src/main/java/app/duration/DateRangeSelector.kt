/*
 * Shows the chosen date range in a read-only text field with a dropdown arrow, and opens a menu
 * with one label per DateRangeType entry. The field's measured pixel size is kept in state and
 * reused as the menu width. Picking a label updates the shown text, closes the menu and hands the
 * label and that entry's range to the caller.
 */
package app.duration

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.toSize
import app.ui.components.TextField

@Composable
fun DateRangeSelector(
    modifier: Modifier = Modifier,
    selectedDateRange: String? = null,
    onSelectedDateRange: (String, Pair<String, String>?) -> Unit
) {
    // Labels follow the enum's declaration order, and the click handler relies on that order when
    // it maps a label back to its entry by index; if two labels are equal, indexOf returns the
    // first one.
    val options = DateRangeType.values().map { stringResource(it.textRes) }
    val expanded = remember { mutableStateOf(false) }
    // Held in remember, so selectedDateRange is read only on first composition. A null or blank
    // value falls back to the third label, which needs at least three entries.
    val selectedOption = remember { mutableStateOf(if (selectedDateRange.isNullOrBlank()) options[2] else selectedDateRange) }
    // Starts at zero, so the menu has zero width until the field has been laid out once.
    val offsetState = remember { mutableStateOf(Size.Zero) }
    // Turns the arrow from 0 to 180 degrees on opening and back on closing, over 400 ms.
    val rotation by animateFloatAsState(
        targetValue = if (expanded.value) 180f else 0f,
        animationSpec = tween(durationMillis = 400, easing = LinearOutSlowInEasing)
    )
    // read-only field showing the selected range; its measured size sets the menu width
    TextField(
        modifier = modifier.fillMaxWidth().onGloballyPositioned { coordinates ->
            offsetState.value = coordinates.size.toSize()
        },
        text = selectedOption.value,
        readOnly = true,
        onValueChange = {},
        trailingIcon = {
            Icon(
                Icons.Filled.ArrowDropDown,
                "",
                Modifier.clickable { expanded.value = !expanded.value }.rotate(rotation)
            )
        }
    )
    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        modifier = Modifier.width(with(LocalDensity.current) { offsetState.value.width.toDp() })
    ) {
        // Picking an item closes the menu and passes the label with its range's first and last date.
        options.forEach { option ->
            DropdownMenuItem(onClick = {
                selectedOption.value = option
                expanded.value = false
                onSelectedDateRange(option, DateRangeType.values()[options.indexOf(option)].range())
            }) {
                Text(text = option)
            }
        }
    }
}
