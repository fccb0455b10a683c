/*
 * Renders a card-styled table of label/value rows with Compose: TableBody places an optional title
 * and a CardSection inside TableCard, then emits one LabelValue row per TableDataInfo entry in
 * list order. Each row is a rounded gray strip showing its label and then its value, and the
 * column ends with an 8dp spacer.
 */
package app.ui.table

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.components.CardSection
import androidx.compose.ui.res.colorResource
import app.ui.theme.labelTextStyle
import app.ui.theme.titleTextStyle
import app.ui.theme.valueTextStyle
import com.proyecto.elcomplex.tgcustom.R
import androidx.compose.ui.graphics.RectangleShape

@Composable
fun LabelValue(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
) {
    // The caller's modifier comes first in the chain, so padding passed in (as TableBody does)
    // sits outside the clipped gray background rather than inside it.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(5.dp))
            .background(colorResource(R.color.gray_edit_parameters_normal)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label has only start padding; the value's horizontal padding supplies the gap
        // between the two texts.
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = label,
            style = labelTextStyle()
        )
        Text(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            text = value,
            style = valueTextStyle()
        )
    }
}

@Composable
fun TableBody(
    modifier: Modifier = Modifier,
    tableDataInfo: List<TableDataInfo>,
    title: String? = null
) {
    TableCard(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .background(colorResource(R.color.gray), RectangleShape)
        ) {
            // A null title skips both the heading text and its CardSection, so the rows start
            // directly at the top.
            if (title != null) {
                val titleModifier =
                    Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 8.dp)
                Text(
                    modifier = titleModifier,
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = titleTextStyle()
                )
                CardSection(
                    modifier = titleModifier
                )
            }
            // An empty list yields only the optional title and the trailing spacer.
            for (tableData in tableDataInfo) {
                val boxModifier =
                    Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 8.dp)
                LabelValue(
                    modifier = boxModifier,
                    label = tableData.label,
                    value = tableData.value,
                )
            }
            // Adds bottom space, since each row pads only above itself.
            Spacer(modifier = Modifier.height(8.dp))
        }

    }
}
