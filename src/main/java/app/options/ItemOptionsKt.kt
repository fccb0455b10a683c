/*
 * Draws a centred header icon above one OptionItem row per map entry. Each row takes its label and
 * icon from the entry's ItemAction and uses the entry's Boolean as its checked state. Clicks are
 * not handled here: each row passes its own action back through onActionClick.
 */
package app.options

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.OptionItem
import com.proyecto.elcomplex.tgcustom.R
import icons.optionsHeaderIcon

@Composable
fun ItemOptions(
    listOptions: Map<ItemAction, Boolean>,
    onActionClick: (ItemAction) -> Unit
) {

    Column(
        modifier = Modifier.padding(bottom = 24.dp)
    ) {
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally)
        ) {
            Icon(
                imageVector = optionsHeaderIcon,
                contentDescription = "",
                modifier = Modifier.padding(end = 0.dp),
                tint = colorResource(R.color.gray_tint_icon)
            )
        }

        // Rows follow the map's iteration order, which is insertion order for mapOf; an empty map
        // leaves only the header icon.
        listOptions.forEach { (key, value) ->
            OptionItem(
                painter = painterResource(key.iconRes),
                label = stringResource(key.labelRes),
                checked = value,
                onClick = {
                    onActionClick(key)
                }
            )
        }
    }
}
