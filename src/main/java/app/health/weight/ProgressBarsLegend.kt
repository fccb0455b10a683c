/*
 * Draws a one-line legend for the weighing bars. The public composable lays out two entries in a
 * row, muscle first and fat second, and a private builder turns each colour resource into a small
 * filled dot followed by its label.
 */
package app.health.weight

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.labelTextStyle
import com.proyecto.elcomplex.tgcustom.R

/** The legend under a weighing's bars: the muscle colour, then the fat colour (item_progress_bars). */
@Composable
fun ProgressBarsLegend(modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(24.dp), verticalAlignment = Alignment.CenterVertically) {
        LegendEntry(R.color.weight_muscle_bar, stringResource(R.string.txt_muscle))
        LegendEntry(R.color.weight_fat_bar, stringResource(R.string.txt_grease))
    }
}

/**
 * Takes a colour resource id rather than a Color, so the colour is resolved during composition
 * through colorResource.
 */
@Composable
private fun LegendEntry(colorRes: Int, label: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A 10 dp filled circle; the label's 8 dp start padding keeps the text off the dot.
        Box(Modifier.size(10.dp).background(colorResource(colorRes), CircleShape))
        Text(text = label, modifier = Modifier.padding(start = 8.dp), style = labelTextStyle())
    }
}
