/*
 * Draws one history entry as a rounded gray card, with a date and hour stacked on the left, a
 * value on the right and an options button at the end. The card and the button report taps through
 * two separate callbacks, so the caller decides what opening the detail and the options action do.
 * The composable holds no state of its own and formats nothing: it shows the three texts exactly
 * as it receives them.
 */
package app.health.weightgraph

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R
import theme.dateTextStyle
import theme.historyValueTextStyle
import theme.labelTextStyle

/**
 * All texts arrive already formatted, and optionsTint colors only the options icon.
 */
@Composable
fun HistoryRow(
    modifier: Modifier = Modifier,
    dateText: String,
    hourText: String,
    valueText: String,
    optionsTint: Color,
    onOptionsClick: () -> Unit,
    onNavToDetail: () -> Unit
) {


    Row(modifier = modifier) {

        // Modifier order matters here: clip comes after the shaped background and before
        // clickable, so the press ripple stays inside the rounded corners, and padding comes last,
        // so the padded edge is still clickable.
        Box(modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.gray_2), RoundedCornerShape(6.dp))
            .clip(RoundedCornerShape(6.dp))
            .clickable { onNavToDetail() }
            .padding(horizontal = 16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weighted children share only the width left after the unweighted IconButton is
                // measured; for example, with 280dp left, this column gets about 148dp and the
                // value text about 132dp.
                Column(
                    modifier = Modifier.weight(0.53f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        dateText,
                        modifier = Modifier.padding(start = 11.dp, top = 10.dp, bottom = 6.dp),
                        style = dateTextStyle()
                    )
                    Text(
                        hourText,
                        modifier = Modifier.padding(start = 11.dp, end = 8.dp, bottom = 9.dp),
                        style = labelTextStyle()
                    )
                }

                Text(
                    valueText,
                    modifier = Modifier.weight(0.47f),
                    textAlign = TextAlign.End,
                    style = historyValueTextStyle()
                )
                // This button consumes its own taps, so tapping it runs onOptionsClick rather than
                // the card's onNavToDetail.
                IconButton(
                    onClick = onOptionsClick) {
                    Icon(painter = painterResource(id = R.drawable.ic_more_horz),
                        contentDescription = "Delete",
                        modifier = Modifier
                            .size(24.dp),
                        tint = optionsTint)
                }
            }
        }
    }
}
