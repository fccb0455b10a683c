/*
 * Turns a tapped diary activity into one HomeAction passed to onAction, choosing the event by
 * comparing the item's action with the ids of DiaryActivityActions. Activity and wait-queue
 * entries become an ElbeMexEvent, induction tasks an InductionConfigEvent wrapping
 * BraveVanConfigData, and service, web and video-call entries an ExternalBookingEvent. Each
 * BookingAction built here is marked CANCEL_APPOINTMENT. The more fields an entry type needs, the
 * more item fields are copied into it.
 */
package app.diary.ui2

import app.home.HomeAction
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem
import com.zalnerix.common.entities.uimodel.braveVan.BraveVanConfigData
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType
import com.zalnerix.common.entities.uimodel.elbemex.ElbeMexAction

/**
 * Because it implements the function type, an instance can be passed directly wherever a
 * (DiaryActivityDataItem) -> Unit click callback is expected.
 */
internal class DiaryActivityClickHandler(
    private val onAction: (HomeAction) -> Unit,
) : (DiaryActivityDataItem) -> Unit {
    override fun invoke(diaryActivityData: DiaryActivityDataItem) {
        val item = diaryActivityData
        val action = item.action

        // Conditions are tested top to bottom and the first match wins; there is no else branch,
        // so an action matching none of these ids calls nothing.
        when {
            action == DiaryActivityActions.ACTIVITY.id ||
                    action == DiaryActivityActions.ACTIVITY_WAIT_QUEUE.id -> {
                // Only the id and date are forwarded, so regular and wait-queue activities produce
                // identical events.
                val bookingAction = ElbeMexAction(item.id, item.date)
                onAction(HomeAction.ElbeMexEvent(bookingAction))
            }
            // Induction tasks carry no image, room, url or date, and actionType is set from the
            // INDUCTION_TASK constant rather than copied from item.action.
            action == DiaryActivityActions.INDUCTION_TASK.id -> {
                onAction(
                    HomeAction.InductionConfigEvent(
                        BraveVanConfigData(
                            bookingAction = BookingAction(
                                id = item.id,
                                idBookingAction = item.idAction,
                                nameAction = item.name,
                                bookingActionType = BookingActionType.CANCEL_APPOINTMENT,
                                duration = item.duration,
                                actionType = DiaryActivityActions.INDUCTION_TASK.id,
                            ),
                        ),
                    ),
                )
            }
            // Service bookings add urlImage to the induction fields but leave out room, staff,
            // date and url.
            action == DiaryActivityActions.SERVICE.id -> {
                val bookingAction = BookingAction(
                    id = item.id,
                    idBookingAction = item.idAction,
                    nameAction = item.name,
                    bookingActionType = BookingActionType.CANCEL_APPOINTMENT,
                    urlImage = item.urlImage,
                    duration = item.duration,
                    actionType = DiaryActivityActions.SERVICE.id,
                )
                onAction(HomeAction.ExternalBookingEvent(bookingAction))
            }
            // Web activities copy every item field used in this handler except description, with
            // item.url passed as urlToWeb.
            action == DiaryActivityActions.ACTIVITY_TO_WEB.id -> {
                val bookingAction = BookingAction(
                    id = item.id,
                    idBookingAction = item.idAction,
                    nameAction = item.name,
                    bookingActionType = BookingActionType.CANCEL_APPOINTMENT,
                    urlImage = item.urlImage,
                    room = item.room,
                    duration = item.duration,
                    urlToWeb = item.url,
                    staff = item.staff,
                    date = item.date,
                    actionType = DiaryActivityActions.ACTIVITY_TO_WEB.id,
                )
                onAction(HomeAction.ExternalBookingEvent(bookingAction))
            }
            // Video-call entries copy the web-activity fields plus description, and their
            // actionType is the ACTIVITY_TO_WEB id. Anything that reads only actionType therefore
            // sees them the same as web-activity bookings.
            action == DiaryActivityActions.VIDEO_CALL_DIARY.id -> {
                val bookingAction = BookingAction(
                    id = item.id,
                    idBookingAction = item.idAction,
                    nameAction = item.name,
                    bookingActionType = BookingActionType.CANCEL_APPOINTMENT,
                    description = item.description,
                    urlImage = item.urlImage,
                    room = item.room,
                    duration = item.duration,
                    urlToWeb = item.url,
                    staff = item.staff,
                    date = item.date,
                    actionType = DiaryActivityActions.ACTIVITY_TO_WEB.id,
                )
                onAction(HomeAction.ExternalBookingEvent(bookingAction))
            }
        }
    }
}
