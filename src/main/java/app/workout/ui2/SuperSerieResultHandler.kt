/*
 * Completes a super-serie sheet by forwarding the block result together with the sheet's item as
 * the old serie. That item is read each time the handler is invoked, not when it is constructed,
 * and it may be null.
 */
package app.workout.ui2

import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import sheet.SheetContent
import kotlin.Pair

class SuperSerieResultHandler(
    val onResult: (
        Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>,
        WorkoutSuperSerieItem?
    ) -> Unit,
    val superSerieItem: SheetContent.SuperSerie
) : (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>) -> Unit {
    override fun invoke(result: Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>) {
        val oldSerie = superSerieItem.item
        onResult(result, oldSerie)
    }
}
