/*
 * Holds one shared composable lambda that shows the block-name string as Text.
 */
package app.workout.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.proyecto.elcomplex.tgcustom.R

internal object WorkoutScreenComposables {
    val blockNameLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.txt_block_name))
    }
}
