/*
 * Content for the assign-workout button slot: it draws WorkoutAssignButton with the given colours,
 * the assign text and onAssignClick.
 */
package workout.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import kotlin.jvm.internal.Lambda

class WorkoutAssignButtonContent(
    val workoutData: WorkoutUiData?,
    val canAssign: Boolean,
    val backgroundColor: Long,
    val contentColor: Long,
    val onAssignClick: () -> Unit,
    val paddingStart: Int,
    val paddingEnd: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @Composable
    override operator fun invoke(composer: Composer, changed: Int) {
        // With a null workoutData or with canAssign false, nothing is emitted and the slot stays
        // empty; when the button is shown it is always enabled.
        if (workoutData != null && canAssign) {
            WorkoutAssignButton(
                backgroundColor = backgroundColor,
                contentColor = contentColor,
                text = stringResource(R.string.btn_txt_assign_workout),
                onClick = onAssignClick,
                enabled = true,
            )
        }
    }

}
