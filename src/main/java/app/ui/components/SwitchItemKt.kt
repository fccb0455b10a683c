/*
 * Draws a checkbox with a label as one full-width tappable row. The two overloads below map their
 * own argument names and order onto the main form. No state is kept, so the caller must store the
 * new checked value and pass it back in.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.itemTextStyle

/**
 * `position` is passed back unchanged with each change, so one callback can serve a whole list of
 * items.
 */
@Composable
 fun SwitchItem(
    modifier: Modifier = Modifier,
    name: String,
    position: Int,
    checked: Boolean,
    color: Color,
    onClickItem: (Boolean, Int) -> Unit
) {
    // A tap on the row sends the inverse of the current `checked`. For example, an unchecked item
    // reports `(true, position)`.
    Row(
        modifier = modifier.fillMaxWidth().clickable { onClickItem(!checked, position) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkbox reports its own new value, so the row and the box report the same change.
        Checkbox(checked, { onClickItem.invoke(it, position) }, colors = CheckboxDefaults.colors(checkedColor = color))
        Text(
            text = name,
            modifier = Modifier.padding(vertical = 16.dp),
            style = itemTextStyle()
        )
    }
}

/** The filter's form of [SwitchItem] (FilterItemsContent, FilterObjectiveContent): the option's id is the position, the colour an ARGB value. */
@Composable
fun SwitchItem(
    modifier: Modifier = Modifier,
    optionName: String,
    optionId: Int,
    isChecked: Boolean,
    onOptionSelect: (Int, Boolean) -> Unit,
    circleColor: Long
) = SwitchItem(modifier, optionName, optionId, isChecked, Color(circleColor)) { checked, id -> onOptionSelect(id, checked) }

/** The muscle-group filter's form of [SwitchItem] (TagItemsContent): the group's id is the position, the colour an ARGB value. */
@Composable
fun SwitchItem(
    modifier: Modifier = Modifier,
    label: String,
    id: Int,
    checked: Boolean,
    color: Long,
    onCheckedChange: (Boolean, Int) -> Unit
) = SwitchItem(modifier, label, id, checked, Color(color), onCheckedChange)
