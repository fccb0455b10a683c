/*
 * Draws the filter sheet's bottom bar as a gray full-width row. The row holds a secondary clear
 * button and a primary confirm button side by side. Each button is enabled by comparing
 * volumeTypes with filterOptions, and each only forwards its click to the caller.
 */
package app.workout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.buttons.PrimaryButton
import app.ui.buttons.SecondaryButton
import com.proyecto.elcomplex.tgcustom.R

@Composable
internal fun FilterSheetContent(
    volumeTypes: List<Int>,
    restTime: Color,
    onFilterClick: () -> Unit,
    filterOptions: List<Int>,
    exerciseId: Color,
    onConfirmClick: () -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth().background(colorResource(R.color.gray))) {
        // Enabled as soon as volumeTypes holds any entry; weight 1f on both buttons splits the row
        // into equal halves.
        SecondaryButton(
            modifier = Modifier.weight(1f).padding(top = 16.dp, end = 8.dp, bottom = 16.dp),
            text = stringResource(R.string.txt_dell_filter),
            enabled = volumeTypes.isNotEmpty(),
            color = restTime,
            onClick = onFilterClick
        )
        // Enabled only when filterOptions is non-empty and differs from volumeTypes by
        // element-wise list equality, so order counts: volumeTypes [1] with filterOptions [1]
        // disables it, while [1, 2] enables it.
        PrimaryButton(
            modifier = Modifier.weight(1f).padding(end = 8.dp),
            enabled = volumeTypes != filterOptions && filterOptions.isNotEmpty(),
            text = stringResource(R.string.btn_txt_confirm),
            backgroundColor = restTime,
            contentColor = exerciseId,
            onClick = onConfirmClick
        )
    }
}
