package picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.itemTextStyle

/** How a list picker lays its rows out: rows in view and the vertical padding of each (dp). */
data class PickerStyle(val visibleItems: Int, val itemPadding: Int)

/** A scrolling list of options; a tap hands back the option's index. */
@Composable
fun listPicker(items: List<String>, modifier: Modifier = Modifier, style: PickerStyle, onItemSelected: (Int) -> Unit) {
    LazyColumn(modifier) {
        itemsIndexed(items) { index, item ->
            Text(
                item,
                Modifier.fillMaxWidth().clickable { onItemSelected(index) }
                    .padding(horizontal = 16.dp, vertical = style.itemPadding.dp),
                style = itemTextStyle()
            )
        }
    }
}
