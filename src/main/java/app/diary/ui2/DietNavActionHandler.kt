/*
 * Maps a diet card's nav action to a HomeAction: Bookmark and Calendar both send DietSelectedEvent
 * with the card's data, while Like sends DietLikeEvent without the data.
 */
package app.diary.ui2

import app.home.HomeAction
import com.zalnerix.common.entities.api.diet.DietViewData
import app.diary.legacy.DietAction

private class DietNavActionHandler(
    private val onDietAction: (HomeAction) -> Unit,
) : (DietAction, DietViewData) -> Unit {
    override fun invoke(dietNavActionInTodayTab: DietAction, data: DietViewData) {
        when (dietNavActionInTodayTab) {
            DietAction.Bookmark,
            DietAction.Calendar -> onDietAction(HomeAction.DietSelectedEvent(data))
            DietAction.Like -> onDietAction(HomeAction.DietLikeEvent)
        }
    }
}
