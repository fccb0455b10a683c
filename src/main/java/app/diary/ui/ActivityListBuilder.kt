package app.diary.ui

import a3.b_2
import android.content.Context
import app.externalactivity.ExternalActivityUiState
import app.externalactivity.ExternalActivityViewModel
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import j0.z2_2
import kotlin.jvm.internal.Lambda
import nav.externalactivities.ExternalActivitiesArgs
import x.j0_2

/**
 * Builds the lazy column for one activity's detail screen; position, ids and the center name only
 * feed the service info and booking action items.
 */
class ActivityListBuilder(
    private val position: Int,
    private val centerId: Long,
    private val userId: Long,
    private val context: Context,
    private val activityState: z2_2<ExternalActivityUiState>,
    private val navigator: c4.o,
    private val activity: ExternalActivitiesArgs,
    private val actionHandler: ExternalActivityViewModel,
    private val centerName: String,
    private val onBack: () -> Unit,
) : Lambda<Unit>(1), (j0_2) -> Unit {
    override fun invoke(lazyColumn: j0_2) {
        // Items are added in the order they appear in the list: back button, role, image, credits,
        // task, service info, description, note, then booking actions last.
        lazyColumn.a(
            null, null,
            b_2.x(
                -1385892539, ButtonItem(onBack),
                true
            )
        )

        // Web-bound activities skip the role row; the same check further down also drops the
        // description and technician note, so both conditions must stay in step.
        if (activity.bookingAction.idType != DiaryActivityActions.ACTIVITY_TO_WEB.id) {
            lazyColumn.a(
                null,
                null, b_2.x(
                    -1340502134,
                    RoleItem(activityState),
                    true
                )
            )
        }

        lazyColumn.a(
            null,
            null,
            b_2.x(
                -1357145554,
                ImageItem(activity),
                true
            )
        )

        lazyColumn.a(
            null,
            null,
            b_2.x(
                -304108787,
                CreditsItem(activityState),
                true
            )
        )

        lazyColumn.a(
            null,
            null,
            b_2.x(
                748927980,
                TaskItem(
                    activityState,
                    activity
                ),
                true
            )
        )

        lazyColumn.a(
            null,
            null,
            b_2.x(
                1801964747,
                ServiceInfoItem(activityState, activity, position),
                true
            )
        )

        // Description and technician note are only shown when the booking does not hand off to the
        // web.
        if (activity.bookingAction.idType != DiaryActivityActions.ACTIVITY_TO_WEB.id) {
            lazyColumn.a(
                null,
                null,
                b_2.x(
                    -686639309,
                    DescriptionSection(centerId),
                    true
                )
            )

            lazyColumn.a(null, null, b_2.x(-46905700,
                TechnicianNoteSection(activityState),
                true))
        }

        // Booking actions are always added, for web-bound activities too, and receive the
        // navigator and view model so they can act on the booking.
        lazyColumn.a(
            null,
            null,
            b_2.x(
                -1439965782,
                BookingActionsItem(
                    activity,
                    centerId,
                    userId,
                    navigator,
                    context,
                    centerName,
                    actionHandler
                ),
                true
            )
        )
    }
}
