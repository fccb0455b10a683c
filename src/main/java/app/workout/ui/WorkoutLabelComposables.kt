/*
 * Holds three composable lambdas, each drawing one string resource as Text; as object fields they
 * let every caller reuse the same lambda instances.
 */
package app.workout.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.proyecto.elcomplex.tgcustom.R

internal object WorkoutLabelComposables {
    val executionTimeLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.txt_execution_time_label))
    }
    val restTimeLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.txt_rest_time_edit_super_serie))
    }
    val repetitionsLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.txt_repetitions_label))
    }
}
