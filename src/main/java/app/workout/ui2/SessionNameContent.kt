/*
 * Composable lambda that renders the localized session-name label as plain Material text.
 */
package app.workout.ui2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.proyecto.elcomplex.tgcustom.R

val SessionNameContent: @Composable () -> Unit = {
    Text(stringResource(R.string.txt_name_session))
}
