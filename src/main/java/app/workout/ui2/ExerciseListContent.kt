/*
 * Fills a lazy list with one exercise section in a fixed order. The section has an
 * ExerciseItemContent item for exercise at index, an import label, one row per entry in exercises,
 * and a trailing spacer. The first item closes over local copies of the fields, and the rows share
 * the settings repository and listState. An empty exercises list still yields the first item, the
 * label and the spacer.
 */
package app.workout.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

class ExerciseListContent(
    val exercises: List<WorkoutExerciseItem>,
    val exercise: WorkoutExerciseItem,
    val workoutState: SettingsRepository,
    val index: Int,
    val listState: MutableState<WorkoutExerciseItem?>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val indexCopy = index
        val exerciseCopy = exercise
        val workoutStateCopy = workoutState
        lazyListScope.item { ExerciseItemContent(exerciseCopy, workoutStateCopy, indexCopy) }
        lazyListScope.item(content = importLabelLambda)
        lazyListScope.items(exercises.size, itemContent = workoutItemsContent(exercises, workoutStateCopy, listState))
        lazyListScope.item(content = spacerLambda)
    }
}
