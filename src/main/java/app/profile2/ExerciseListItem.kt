package app.profile2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.training.CalendarLog
import calendar.ui.ShowCalendar
import com.zalnerix.common.entities.api.training.Exercise

/**
 * The profile's activity tab (ProfileContent's ProfileActivityItem): a callable lazy list item that
 * forwards the workout, session, activity and new-activity callbacks to ShowCalendar unchanged.
 */
internal class ProfileActivityItem(
    private val onClickWorkout: (String) -> Unit,
    private val onClickSession: (CalendarLog) -> Unit,
    private val onClickActivityOrSport: (Exercise) -> Unit,
    private val onAddNewActivity: (Long) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ShowCalendar(
            onClickWorkout = onClickWorkout,
            onClickSession = onClickSession,
            onClickActivityOrSport = onClickActivityOrSport,
            onAddNewActivity = onAddNewActivity
        )
    }
}
