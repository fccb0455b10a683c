/*
 * Either emits one full-width, padded Material button or returns before emitting anything, so the
 * bar adds no layout when it is hidden.
 */
package workout.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData

/**
 * WorkoutBottomSheet's bottom bar: once the workout is loaded and not read-only, the button that
 * assigns it to the member ([onSelfAssignedClick]); nothing otherwise.
 */
@Composable
fun WorkoutBottomBar(
    workoutData: WorkoutUiData?,
    isReadOnly: Boolean,
    containerColor: Color,
    contentColor: Color,
    onSelfAssignedClick: () -> Unit,
) {
    // A null workout and a read-only view take the same early return, so the caller never has to
    // hide the bar itself.
    if (workoutData == null || isReadOnly) return
    // The background and content colors come only from the two color parameters.
    Button(
        onClick = onSelfAssignedClick,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = containerColor, contentColor = contentColor),
    ) {
        // The label is a string resource, so it follows the device's language.
        Text(stringResource(R.string.btn_txt_assign_workout))
    }
}
