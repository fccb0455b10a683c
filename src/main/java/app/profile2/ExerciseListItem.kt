package app.profile2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.training.CalendarLog
import calendar.ui.ShowCalendar
import com.zalnerix.common.entities.api.training.Exercise

/**
 * Callable lazy list item that forwards the query, filter, exercise and id callbacks to
 * ShowCalendar unchanged.
 */
private class ExerciseListItem(
    private val onQueryChange: (String) -> Unit,
    private val onFilterChange: (CalendarLog) -> Unit,
    private val onExerciseClick: (Exercise) -> Unit,
    private val onIdClick: (Long) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ShowCalendar(
            onQueryChange = onQueryChange,
            onFilterChange = onFilterChange,
            onExerciseClick = onExerciseClick,
            onIdClick = onIdClick
        )
    }
}
