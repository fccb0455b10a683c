/*
 * Builds the exercise bank list: a header item built by ProfileClickLambda from the search,
 * loading and selection values always comes first, followed by one row per exercise or, when there
 * are none, a single placeholder item.
 */
package app.workout.ui2

import androidx.compose.foundation.lazy.LazyListScope
import app.gym.SportType
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem

internal class ExerciseBankLazyList(
    private val exercises: List<ExerciseBankItem>, private val lazyState: SportType,
    private val onAddClick: () -> Unit, private val searchQuery: String, private val onQueryChange: (String) -> Unit,
    private val isLoading: Boolean, private val spanCount: Int, private val index: Int, private val selectedIndex: Int?,
    private val onBack: () -> Unit, private val seed: Long, private val enabled: Boolean,
    private val onStateChange: (SportType) -> Unit, private val expanded: Boolean, private val filteredItems: List<ExerciseBankItem>,
    private val onExerciseClick: (ExerciseBankItem) -> Unit, private val showEmpty: Boolean,
    private val maxCount: Int, private val onResult: (Pair<Boolean, ExerciseBankItem>) -> Unit
) : LazyListScope.() -> Unit {
    override fun LazyListScope.invoke() {
        item(null, null, ProfileClickLambda(lazyState, onAddClick, searchQuery, onQueryChange, isLoading, spanCount, index, selectedIndex, onBack, seed, enabled, onStateChange, expanded))
        // Row count comes from exercises, not filteredItems; filteredItems is only passed into
        // each row's content.
        if (exercises.isNotEmpty()) {
            // Positional arguments: no key, so rows are identified by index; IndexedItemMapper3
            // fills the content-type slot and ExerciseBankItemContent renders each row.
            items(exercises.size, null, IndexedItemMapper3(exercises, NoOpCallback2), ExerciseBankItemContent(exercises, lazyState, filteredItems, onExerciseClick, showEmpty, maxCount, seed, spanCount, onResult))
        } else {
            item(null, null, AppBottomSheetEffect())
        }
    }
}
