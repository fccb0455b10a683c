/*
 * Holds three composable label lambdas for the super-series edit form, covering name, number of
 * laps and rest time. Each shows one string resource, and all three are shared as object
 * properties.
 */
package app.workout.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.proyecto.elcomplex.tgcustom.R

internal object SuperSerieComposables {
    val nameLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.txt_name_form_edit_super_serie))
    }
    val lapsLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.txt_number_laps_edit_super_serie))
    }
    val restLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.txt_rest_time_edit_super_serie))
    }
}
