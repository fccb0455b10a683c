/*
 * Item-content lambda for a lazy list of self-assigned routines. For each index it picks the
 * routine and formats its title text from the context string. It then draws a full-width photo
 * card whose height comes from a dimension resource. A click goes through RoutineIdCallback, bound
 * to that routine. The card body is RoutineItemContent, with the same highlight flag for every
 * item.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import app.duration.PhotoCard
import app.duration.ClockFormatter
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedRoutine

class SelfAssignedRoutineItems(
    val routines: List<SelfAssignedRoutine>,
    val context: String,
    val onItemClick: (SelfAssignedRoutine) -> Unit,
    val isHighlighted: Boolean,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The index must be in 0 until routines.size, so the list's item count must not exceed the
        // routines' size, or this throws.
        val routine = routines[index]
        val text = ClockFormatter.formatRoutineText(
            context = context,
            routine = routine
        )

        PhotoCard(
            modifier = Modifier
                .padding(16.dp, 8.dp)
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.height_card_self_training)),
            title = text,
            enabled = true,
            onClick = RoutineIdCallback(onItemClick, routine),
            content = { RoutineItemContent(routine, isHighlighted) }
        )

    }
}
