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
 * The template preview's bottom bar (missing; written from WorkoutBottomSheet's call, as WorkoutAssignButtonContent
 * draws it): the Assign workout button, shown once the workout is read and while the screen is not [isReadOnly].
 */
@Composable
fun WorkoutBottomBar(
    workoutData: WorkoutUiData?,
    isReadOnly: Boolean,
    containerColor: Color,
    contentColor: Color,
    onSelfAssignedClick: () -> Unit,
) {
    if (workoutData != null && !isReadOnly) {
        Button(
            onClick = onSelfAssignedClick,
            colors = ButtonDefaults.buttonColors(backgroundColor = containerColor, contentColor = contentColor),
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        ) {
            Text(stringResource(R.string.btn_txt_assign_workout))
        }
    }
}
