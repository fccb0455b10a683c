/*
 * Opens the bottom-sheet menu for a tapped series. It first stores the menu that matches the
 * exercise's type in menuState, then expands the sheet in the given scope, so the menu is set
 * before the expand coroutine starts.
 */
package app.workout.ui2

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.workout.coroutines.DetailExerciseEditableViewModel
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import com.zalnerix.workout.utils.ElementsToSheetModalOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SeriesSelectedLambda(private val viewModel: DetailExerciseEditableViewModel, private val scope: CoroutineScope, private val menuState: MutableState<ElementsToSheetModalOptions?>, private val sheetState: SheetState) : (WorkoutSeries) -> Unit {

    override fun invoke(serie: WorkoutSeries) {
        // An exercise of type EXERCISE_IN_SUPERSERIE gets the superseries menu, and every other
        // type gets the plain series menu. Both menus carry the same series.
        val modalOption = if (viewModel.exercise.type == WorkoutItemType.EXERCISE_IN_SUPERSERIE) {
            ElementsToSheetModalOptions.ExerciseInSuperSerieOptionsMenu(serie = serie)
        } else {
            ElementsToSheetModalOptions.SerieOptionsMenu(serie = serie)
        }
        menuState.value = modalOption
        scope.launch { ExpandSheetCoroutine3(sheetState) }
    }
}
