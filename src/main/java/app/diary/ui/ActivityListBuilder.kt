/*
 * Supplies the content of a LazyColumn as a function of LazyListScope, so an instance can be
 * passed wherever such a lambda is expected. Items are appended in display order, and whether
 * three of them appear depends only on the activity's booking action type.
 */
package app.diary.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import app.externalactivity.ExternalActivityUiState
import app.externalactivity.ExternalActivityViewModel
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import nav.externalactivities.NavExternalActivitiesArgs

/**
 * Builds the lazy column for one activity's detail screen; the two colours (the theme's primary
 * and secondary) and the url error text only feed the description and booking action items.
 */
class ActivityListBuilder(
    private val centerId: Color,
    private val userId: Color,
    private val context: Context,
    private val activityState: State<ExternalActivityUiState>,
    private val navigator: NavController,
    private val activity: NavExternalActivitiesArgs,
    private val actionHandler: ExternalActivityViewModel,
    private val centerName: String,
    private val onBack: () -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * The back button always comes first and the booking actions always come last, whatever the
     * action type; the items in between read activityState or the navigation arguments.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { ButtonItem(onBack) }

        // The role item here, and the description and technician note sections below, are left out
        // when the booking action is ACTIVITY_TO_WEB; both checks use the same test, so a change
        // to that rule must update both.
        if (activity.bookingAction.idType != DiaryActivityActions.ACTIVITY_TO_WEB.id) {
            lazyColumn.item { RoleItem(activityState) }
        }

        lazyColumn.item { ImageItem(activity) }

        lazyColumn.item { CreditsItem(activityState) }

        lazyColumn.item { TaskItem(activityState, activity) }

        lazyColumn.item { ServiceInfoItem(activityState, activity) }

        if (activity.bookingAction.idType != DiaryActivityActions.ACTIVITY_TO_WEB.id) {
            lazyColumn.item { DescriptionSection(centerId) }

            lazyColumn.item { TechnicianNoteSection(activityState) }
        }

        lazyColumn.item { BookingActionsItem(activity, centerId, userId, navigator, context, centerName, actionHandler) }
    }
}
